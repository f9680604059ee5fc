/*
 * Reads the booking placement state once and, for a placed booking, launches the view model
 * handler that matches its status on the IO dispatcher. Payment work and status work each start
 * only while their job field is null, so repeated poll ticks do not duplicate them. The placed
 * booking is then stored as pendingBooking. An unplaced booking shows a generic error and clears
 * pendingBooking, and Idle changes nothing.
 */
package paymentauthorization

import androidx.lifecycle.viewModelScope
import app.booking.placement.BookingPlacementState
import booking.model.BookingStatus2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun startPollingContinuation(
    viewModel: PaymentAuthorizationViewModel
) {
    val placementState = viewModel.bookingStatusUseCase.getPlacementState()
    if (placementState is BookingPlacementState.PlacedBooking) {
        when (placementState.domainBooking.status) {
            BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION -> {
                if (viewModel.paymentJob == null) {
                    viewModel.paymentJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.handleBookingStatusPaymentAction()
                    }
                }
            }
            BookingStatus2.REQUIRES_BOOKING_CONFIRMATION -> {
                if (viewModel.statusJob == null) {
                    val updateJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.handleBookingStatusConfirmAction()
                    }
                    // statusJob is assigned before the completion handler is registered, so
                    // ClearStatusJobLambda runs only after the field already holds this job.
                    viewModel.statusJob = updateJob
                    updateJob.invokeOnCompletion(
                        ClearStatusJobLambda(viewModel)
                    )
                }
            }
            BookingStatus2.ASSIGNING_DRIVER,
            BookingStatus2.UPCOMING_BOOKING -> {
                // These launches are not kept in a job field, so every tick in these statuses
                // starts another one.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.handleBookingStatusUpdateAction()
                }
            }
            BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION -> {
                // paused is set on every tick in this status, even when the payment job already
                // exists.
                viewModel.paused = true
                if (viewModel.paymentJob == null) {
                    viewModel.paymentJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.handleBookingStatusCoroutine()
                    }
                }
            }
            else -> viewModel.showGenericError()
        }
        viewModel.pendingBooking = placementState.domainBooking
    } else if (placementState is BookingPlacementState.NotPlacedBooking) {
        viewModel.showGenericError()
        viewModel.pendingBooking = null
    } else if (placementState == BookingPlacementState.Idle) {
        // No booking state yet; nothing to do
    }
}
