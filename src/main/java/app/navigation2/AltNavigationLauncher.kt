package app.navigation2

import android.os.Bundle
import app.domain.Effect
import app.logging.Logging
import app.util.FlowKeys
import navigation.FlowUnavailableException
import app.logging.LogTag
import navigation.FlowLauncher

class AltNavigationLauncher(
    private val navigator: FlowLauncher
) {
    /**
     * Same as NavigationLauncher but targets the alternate flow key; null params launch with an
     * empty bundle. A favourite to create is the add favourite flow's to take.
     */
    fun launch(navigationParams: Effect?) {
        val flowRequestOther =
            if (navigationParams is Effect.CreateFavourite) FlowKeys.addFavouriteRoute else FlowKeys.manageFavouritesRoute

        try {
            val arguments = Bundle().apply {
                navigationParams?.let {
                    putParcelable("EXTRA_NAVIGATION_PARAMS", it)
                }
            }
            navigator.launch(flowRequestOther, arguments)
        } catch (e: FlowUnavailableException) {
            // An unavailable flow is only logged; the caller gets no signal.
            Logging.facade.error(LogTag.of(this), "Flow unavailable", e)
        }
    }
}
