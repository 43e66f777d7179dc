package unnamed

/**
 * The wallpaper lists use the shared wallpaper model under this name.
 */
typealias WallpaperModel = BaseWallpaperModel
