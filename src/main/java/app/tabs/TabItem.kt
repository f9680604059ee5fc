package app.tabs

/**
 * One tab of a tabbed screen: the title shown in the tab row and the view model of the page it
 * opens.
 */
data class TabItem<out T>(
    val title: String,
    val tab: T,
) {
    /**
     * The page's view model as the pager reads it; the same object as [tab].
     */
    val content: T
        get() = tab
}
