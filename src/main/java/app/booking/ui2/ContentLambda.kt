/*
 * Passes the view model's date and time state to the picker fields, with callbacks that call its
 * showDatePicker and showTimePicker.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable
import app.datepicker.BookLaterViewModel

@Composable
fun DatePickerContent(viewModel: BookLaterViewModel) {
    DatePickerField(viewModel.dateState, viewModel::showDatePicker)
}

@Composable
fun TimePickerContent(viewModel: BookLaterViewModel) {
    TimePickerField(viewModel.timeState, { viewModel.showTimePicker() })
}
