/*
 * Opens the date picker, seeded with the current selection and a maximum date that is loaded on
 * the IO dispatcher. If that load fails, null is passed instead. A picked date replaces
 * selectedDate, and a failed pick leaves everything unchanged.
 */
package app.datepicker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.Result

internal suspend fun BookLaterViewModel.showDatePicker() {
    val picker = this.picker
    val selectedDate = this.selectedDate
    val maxBackDate = withContext(Dispatchers.IO) {
        when (val result = maxDateUseCase.getMaxDate()) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
    }

    when (val result = picker(selectedDate, maxBackDate)) {
        is Result.Success -> {
            this.selectedDate = result.data

            // Only the date text is refreshed here, so timeText keeps its earlier value.
            dateText.postValue(this.selectedDate?.let { dateFormatter.format(it) } ?: "")
        }
        is Result.Failure -> {}
    }
}
