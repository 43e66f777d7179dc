package unnamed

/**
 * Where WallpaperUtils sets a wallpaper.
 */
enum class WallpaperType {
    DesktopWallpaper,
    LockWallpaper,
    DesktopAndLockWallpaper
}
