package tracking

/**
 * Receives the screen lifecycle events that the activity callbacks report, by the screen's class
 * name.
 */
interface ScreenTracker {
    fun trackDestroyed(screenName: String)
}
