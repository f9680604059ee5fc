/*
 * Loads a booking by id, adds its fare when the fare fetch succeeds, stores the result on the view
 * model, and then saves and refreshes.
 */
package app.prebooking2

import state.Result

internal class PrebookingLoadCoroutine(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
    private val bookingId: String,
) {
    suspend fun run() {
        val result = viewModel.getBookingUseCase.fetchBookingHistoryDetails(bookingId)
        viewModel.booking = when (result) {
            is Result.Success -> {
                // Attach the fetched fare to the booking when it is available
                val booking = result.data

                // A failed fare fetch keeps the booking without a fare. A failed booking fetch
                // stores null. The refresh below runs in all three cases.
                when (val fareResult = viewModel.fetchFareUseCase.fetchFare(booking)) {
                    is Result.Success -> booking.copy(fare = fareResult.data)
                    is Result.Error -> booking
                }
            }
            is Result.Error -> null
        }
        viewModel.saveBookingAndRefresh()
    }
}
