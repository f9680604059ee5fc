/*
 * Marks the screen and the bottom sheet as loaded and replaces the booking details with a default
 * BookingDetailsModel. MutableStateFlow.update reapplies the copy if the state changed
 * concurrently, so the other fields are kept.
 */
package app.prebooking2

import booking.model2.BookingDetailsModel
import kotlinx.coroutines.flow.update

internal class UpdateScreenWithBookingData(
    private val viewModel: PrebookingPaymentAuthorizationViewModel
) {

    suspend operator fun invoke() {
        viewModel.uiState.update { currentState ->
            currentState.copy(
                screenLoadingState = PaymentAuthorizationAsyncState.LOADED,
                bottomSheetLoadingState = PaymentAuthorizationAsyncState.LOADED,
                bookingDetailsModel = BookingDetailsModel(),
            )
        }
    }
}
