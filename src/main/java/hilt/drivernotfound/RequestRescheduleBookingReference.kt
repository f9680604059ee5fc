package hilt.drivernotfound

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.Result

// Lets the user pick a new date (bounded by the max booking date), then a time, and reschedules the booking.
class RequestRescheduleBookingReference(private val viewModel: DriverNotFoundViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // The max date is fetched on IO before the picker opens; a failed lookup passes null,
            // so the picker gets no upper bound.
            val date = viewModel.dateSelector(viewModel.selectedDate, withContext(Dispatchers.IO) {
                val maxDateResult = viewModel.maxDateUseCase.getMaxDate()
                when(maxDateResult) {
                    is Result.Success -> maxDateResult.data
                    is Result.Failure -> null
                }
            })
            // A dismissed or failed date pick leaves selectedDate unchanged and does nothing more.
            when(date) {
                is Result.Success -> {
                    // The chosen date is stored first so the time picker opens on it.
                    viewModel.selectedDate = date.data
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        when(val time = viewModel.timePicker(viewModel.selectedDate)) {
                            is Result.Success -> {
                                // The picked time replaces selectedDate and becomes the new
                                // pickupDate.
                                viewModel.selectedDate = time.data
                                // Without a loaded booking nothing is updated, but completion
                                // still runs.
                                viewModel.booking?.let{
                                    viewModel.updateBookingUseCase.execute(it.copy(pickupDate = time.data))
                                }
                                // Runs only after a successful time pick, even if there was no
                                // booking to update.
                                viewModel.onTimeSelectionComplete()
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
