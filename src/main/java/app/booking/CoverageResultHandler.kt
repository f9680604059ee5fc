/*
 * Completion callback for the coverage check job. It reads the answer that the fetch stored in the
 * shared reference and ignores the error argument. If no answer was stored (still null), neither
 * branch runs and nothing is posted.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import app.util.Event
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs when the coverage check completes: inside coverage it restarts the ETA fetch,
 * outside coverage it restores the last estimate.
 */
class CoverageResultHandler(
    private val previousResult: Ref.ObjectRef<Boolean?>,
    private val showProgress: Boolean,
    private val viewModel: BookingViewModel,
    private val latitude: Double,
    private val longitude: Double
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        val z = previousResult.element
        if (z == true) {
            if (!showProgress) {
                viewModel.rideStateEvent.postValue(Event(BookingStateOne))
            }
            viewModel.lastEstimate = null
            viewModel.isInCoverage.postValue(true)
            // The previous map job is cancelled before a new ETA fetch starts, and the new job is
            // stored. A later call can then cancel it in turn, so only the most recent coordinates
            // go on to update the map.
            viewModel.updateMapJob?.cancel()
            val launchedJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchEtaForCoordinates(latitude, longitude)
            }
            viewModel.updateMapJob = launchedJob
            launchedJob.invokeOnCompletion(FetchErrorHandler(viewModel))
        } else if (z == false) {
            viewModel.rideStateEvent.postValue(Event(EmptyState))
            viewModel.isInCoverage.postValue(false)
            viewModel.passengerCount.postValue(viewModel.lastEstimate)
        }
    }
}
