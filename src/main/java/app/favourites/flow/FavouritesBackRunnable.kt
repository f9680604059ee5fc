package app.favourites.flow

/**
 * Posted by [FavouritesRouter] to the UI thread: takes the manage-favourites graph one screen
 * back. [action] says why: [SUCCESS] after a favourite was saved, [FAILURE] after an error,
 * [BACK] when the user leaves a screen. Without a nav controller nothing happens.
 */
class FavouritesBackRunnable(
    private val router: FavouritesRouter,
    private val action: Int
) : Runnable {
    override fun run() {
        val navController = router.navController ?: return
        when (action) {
            // Feedback closes the screen that reported it, going up the graph.
            SUCCESS, FAILURE -> navController.navigateUp()
            BACK -> navController.popBackStack()
            else -> throw IllegalArgumentException("Unknown favourites back action: $action")
        }
    }

    companion object {
        const val SUCCESS = 2
        const val FAILURE = 4
        const val BACK = 0
    }
}
