/*
 * Loads the booking, runs the action use case on it, then loads its fare, stores both on the view
 * model and sets status 0. A failed fare fetch leaves fare null, and a failed booking fetch posts
 * an error dialog whose action requests dismissal.
 */
package app.prebooking2

import com.belronex.passengerapp.GenericDialogErrorEvent
import app.util.Event
import state.Result

class FetchPreBookingCoroutine(private val viewModel: PreBookingViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel . fetchBooking ()) {
            is Result.Success -> {
                viewModel . booking = result . data
                viewModel . actionUseCase . execute ( booking = result. data)
                val fareResult = viewModel.fetchFare()
                viewModel . fare = if (fareResult is Result.Success) fareResult . data else null
                viewModel.setStatus(0)
            }
            is Result.Failure -> viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent(RequestDismissRef(viewModel))))
        }
    }

    class RequestDismissRef(private val viewModel: PreBookingViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.requestDismiss()
        }
    }


}
