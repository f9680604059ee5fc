/*
 * Handles an error from offer selection. It records the selected offer's id, cancels that offer's
 * request on the IO dispatcher and tracks two analytics events. The cancel result decides the
 * follow-up: Status.Empty rebuilds the offer rows, and Status.Error posts a generic error dialog
 * event.
 */
package offer

import app.analytics.events2.EtaViewedBooking
import app.analytics.events.VehicleTypeUpdatedEvent as VehicleTypeUpdated
import com.belronex.passengerapp.GenericDialogErrorEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Status
import app.ui.trackAsync
import app.util.Event

class OfferSelectionErrorHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
  override fun invoke(p1: Throwable?) {
    // The id is copied before the cancel starts. A null selectedOffer leaves selectedOfferId null.
    viewModel.selectedOfferId = viewModel.selectedOffer?.id
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      // The cancel request receives the selected offer, which may be null.
      viewModel.cancelRequestUseCase.execute(viewModel.selectedOffer).let {
        when (it) {
          // Rebuilding the rows touches the UI, so it goes back to the main thread
          is Status.Empty -> viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.buildOfferRows()
          }
          is Status.Error -> viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
        }
      }
    }
    // launch does not suspend, so both events are tracked right away without waiting for the
    // cancel call to finish.
    viewModel.run {
      trackAsync(analyticsTracker, EtaViewedBooking)
      trackAsync(analyticsTracker, VehicleTypeUpdated)
    }
  }
}
