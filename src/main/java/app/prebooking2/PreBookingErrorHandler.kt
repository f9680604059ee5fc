package app.prebooking2

import app.booking.mapper.createBookingDetails

/**
 * Runs on completion of refresh, whether it finished, failed or was cancelled; error is null on
 * normal completion.
 */
class PreBookingErrorHandler(private val viewModel: PreBookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // With no booking loaded nothing is posted. The fare is passed as the booking's tip for
        // display.
        viewModel.booking?.let { booking ->
            viewModel.dialogLiveData.postValue(
                createBookingDetails(
                    context = viewModel.getApplication(),
                    booking = booking.copy(tip = viewModel.fare),
                    dateFormatter = viewModel.bookingsFormatter,
                    timeFormatter = viewModel.uiUtils,
                    fareFormatter = viewModel.fareFormatter,
                ),
            )
        }
    }
}
