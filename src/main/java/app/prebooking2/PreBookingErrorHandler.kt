package app.prebooking2

import app.booking.mapper.createBookingDetails

/**
 * Runs on completion of refresh, whether it finished, failed or was cancelled; error is null on
 * normal completion.
 */
class PreBookingErrorHandler(private val viewModel: PreBookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // With no booking loaded nothing is posted. The loaded fare is put on the booking for
        // display.
        viewModel.booking?.let { booking ->
            viewModel.dialogLiveData.postValue(
                createBookingDetails(
                    context = viewModel.getApplication(),
                    booking = booking.copy(fare = viewModel.fare),
                    dateFormatter = viewModel.bookingsFormatter,
                    timeFormatter = viewModel.uiUtils,
                    fareFormatter = viewModel.fareFormatter,
                ),
            )
        }
    }
}
