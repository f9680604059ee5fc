/*
 * Loads booking UI state from the repository's placement state. Each case stores a booking,
 * applies it to the UI and updates the address from its pickup description. Only the Idle case,
 * which starts a blank booking and always requests a quote, goes on to fetch nearby vehicles and
 * show their count; the other cases return early. isInitializing is set to false on every path.
 */
package app.booking

import app.booking.placement.BookingPlacementState
import booking.model.DomainBooking

class BookingUiStateCoroutine(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.resetLoading(false)
        when (val state = viewModel.bookingRepository.getPlacementState()) {
            is BookingPlacementState.PlacedBooking -> {
                // applyBookingState receives the old bookingState as its third argument, so it
                // must run before the field is overwritten.
                viewModel.applyBookingState(state.domainBooking, true, viewModel.bookingState)
                viewModel.bookingState = state.domainBooking

                viewModel.updateAddressState(viewModel.bookingState.pickup?.description, false)
                viewModel.isInitializing.set(false)
                return
            }
            is BookingPlacementState.NotPlacedBooking -> {
                viewModel.bookingState = state.domainBooking

                viewModel.applyBookingState(viewModel.bookingState, true, null)
                viewModel.updateAddressState(viewModel.bookingState.pickup?.description, false)

                // A quote is requested only when the stored booking has no pickup.
                if (viewModel.bookingState.pickup == null) {
                    BookingViewModel.requestQuote(viewModel, true, true)
                }

                viewModel.isInitializing.set(false)
                return
            }
            is BookingPlacementState.Idle -> {
                viewModel.bookingState = DomainBooking()

                viewModel.applyBookingState(viewModel.bookingState, true, null)
                viewModel.updateAddressState(viewModel.bookingState.pickup?.description, false)
                BookingViewModel.requestQuote(viewModel, true, true)
            }
            else -> {
                viewModel.isInitializing.set(false)
                return
            }
        }
        val vehicleTypes = BookingViewModel.fetchNearbyVehicles(viewModel)
        BookingViewModel.showVehicleCount(viewModel, vehicleTypes)
        viewModel.isInitializing.set(false)
    }
}
