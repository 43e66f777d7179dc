/*
 * An open subclass of WallpaperBase that adds no members and is visible only within its module.
 */
package unnamed

internal open class LegacyWallpaperModel : WallpaperBase()
