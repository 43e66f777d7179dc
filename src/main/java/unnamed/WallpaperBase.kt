package unnamed

/**
 * Base of the older wallpaper models.
 */
open class WallpaperBase
