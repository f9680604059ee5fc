package app.prebooking2

import com.belronex.passengerapp.GenericDialogErrorEvent
import app.util.Event
import app.booking.placement.BookingPlacementState
import prebooking.EditPrebookingViewModel

/**
 * Loads the current booking and populates the viewmodel, or posts a generic error dialog that
 * dismisses the screen.
 */
internal suspend fun fetchPreBooking(viewModel: EditPrebookingViewModel) {
    val result = viewModel.fareRepository.getPlacementState()

    if (result !is BookingPlacementState.PlacedBooking) {
        viewModel.errorDialogEvents.postValue(
            Event(GenericDialogErrorEvent(onDismiss = viewModel::requestDismiss))
        )
    } else {
        // Only the first fetched booking is kept in onBookingSaved, so later fetches never
        // overwrite that baseline.
        if (viewModel.onBookingSaved == null) {
            viewModel.onBookingSaved = result.domainBooking
        }

        viewModel.booking = result.domainBooking
        // The booking's vehicle is looked up among the fleets serving it, as a save needs it.
        viewModel.updateFleets()
        viewModel.loadFare()
        viewModel.loadFlightInfo()
        viewModel.saveBooking(result.domainBooking)
        viewModel.setStatus(0)
    }
}
