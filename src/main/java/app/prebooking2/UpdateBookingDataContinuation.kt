/*
 * Marks the payment authorization screen and its bottom sheet as loaded, and fills in the booking
 * details and payment method from the given booking.
 */
package app.prebooking2

import booking.model.DomainBooking
import app.booking.mapper.createBookingDetails
import app.prebooking2.PaymentAuthorizationAsyncState as DataState
import kotlinx.coroutines.flow.update

class UpdateBookingDataContinuation(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
    private val bookingData: DomainBooking
) {
    suspend operator fun invoke() {
        viewModel.run {
            // update applies this copy to the state flow atomically, so both loading states and
            // the new details appear in one emission.
            uiState.update {
                it.copy(
                    screenLoadingState = DataState.LOADED,
                    bottomSheetLoadingState = DataState.LOADED,
                    bookingDetailsModel = createBookingDetails(
                        context = getApplication(),
                        booking = bookingData,
                        dateFormatter = locationRepository,
                        timeFormatter = mapRepository,
                        fareFormatter = timeProvider
                    ),
                    bookingPaymentMethod = bookingData.paymentMethod
                )
            }
        }
    }
}
