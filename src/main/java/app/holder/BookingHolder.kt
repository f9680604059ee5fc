package app.holder

import android.os.Bundle
import android.os.Parcelable
import app.navigation.FlowRequest
import navigation.FlowLauncher

/**
 * Carries a FlowLauncher and opens flows through it with a parcelled result.
 */
class BookingHolder(val service: FlowLauncher) {

    /**
     * Opens the flow of [request], handing it [result] as its navigation parameters.
     * @throws navigation.FlowUnavailableException when the flow's activity is not in the app.
     */
    fun <T : Parcelable> navigate(request: FlowRequest, result: T) {
        val params = Bundle().apply { putParcelable(EXTRA_NAVIGATION_PARAMS, result) }
        service.launch(request, params)
    }

    private companion object {
        /** The key the flows read their navigation parameters from. */
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
