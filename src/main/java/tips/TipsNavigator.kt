package tips

import coordinator.Coordinator

/**
 * Interface that defines the navigation contract for tip-related actions.
 */
interface TipsNavigator : Coordinator {
    /**
     * Called when tips are not available.
     */
    fun showTipsUnavailable()

    /**
     * Called when processing a tip fails.
     */
    fun showTipsError()

    /**
     * Dismisses the tips screen.
     */
    fun dismissTips()
}
