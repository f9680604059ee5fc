/*
 * Runs the reschedule flow on viewModelScope, first fetching the max date on IO, where a failed
 * lookup counts as null. It then awaits the date picker result and, in a second coroutine, the
 * time picker result. Only when both succeed are selectedDate and the booking's pickupDate
 * updated; any other result ends the flow with no change.
 */
package hilt.drivernotfound

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.Result
import java.time.ZonedDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Lets the user pick a new date (bounded by the max booking date), then a time, and reschedules the booking.
class RequestRescheduleBookingReference(private val viewModel: DriverNotFoundViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // A Result.Failure becomes null, so the date picker still opens and receives null as
            // its max date.
            val maxDate = withContext(Dispatchers.IO) {
                val maxDateResult = viewModel.maxDateUseCase.getMaxDate()
                when(maxDateResult) {
                    is Result.Success -> maxDateResult.data
                    is Result.Failure -> null
                }
            }
            // The picker refs take the suspending call's continuation as their last argument.
            val date = suspendCoroutineUninterceptedOrReturn<Result<ZonedDateTime>> {
                viewModel.dateSelector(viewModel.selectedDate, maxDate, it)
            }
            when(date) {
                is Result.Success -> {
                    // Stored first so the time picker is called with the newly picked date.
                    viewModel.selectedDate = date.data
                    // Starts the time step as a separate child of viewModelScope; the outer
                    // coroutine has nothing left to do after this launch.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        val time = suspendCoroutineUninterceptedOrReturn<Result<ZonedDateTime>> {
                            viewModel.timePicker(viewModel.selectedDate, it)
                        }
                        when(time) {
                            is Result.Success -> {
                                // The time result overwrites the date, so selectedDate ends up
                                // holding the final pickup date and time.
                                viewModel.selectedDate = time.data
                                // With no booking, nothing is updated, yet the completion callback
                                // below still runs.
                                viewModel.booking?.let{
                                    // Only pickupDate differs in the copy; all other booking
                                    // fields keep their values.
                                    viewModel.updateBookingUseCase.execute(it.copy(pickupDate = time.data))
                                }
                                // Suspends until the rescheduling ref resumes the continuation;
                                // the value it resumes with is ignored.
                                suspendCoroutineUninterceptedOrReturn<Any?> { viewModel.onTimeSelectionComplete(it) }
                            }
                            else -> Unit
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
