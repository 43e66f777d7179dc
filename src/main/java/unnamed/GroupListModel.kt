package unnamed

/**
 * A page of grouped wallpapers comes from the same list endpoint as any other page; its items
 * carry their group's id and name.
 */
typealias GroupListModel = WallpaperListModel
