package app.prebooking2

import booking.model.DomainBooking

// Resumes confirmUpdatedBooking without passing a booking again
internal class ConfirmUpdatedBookingContinuation(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
) {
    suspend fun run() {
        // Passes an explicit null so the view model falls back to its own stored booking.
        viewModel.confirmUpdatedBooking(null as DomainBooking?)
    }
}
