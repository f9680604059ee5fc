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
        // Only a booking's first fetch is kept in onBookingSaved, so later fetches of it never
        // overwrite that baseline; another prebooking opened in the same visit has its own.
        if (viewModel.onBookingSaved?.bookingId != result.domainBooking.bookingId) {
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
