package navigation

/**
 * Opens a web address outside the app's own screens.
 */
interface UrlOpener {
    fun open(url: String)
}
