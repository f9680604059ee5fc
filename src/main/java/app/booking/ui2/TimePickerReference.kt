/*
 * Callback that starts showTimePickerCoroutine for the given BookLaterViewModel when invoked.
 */
package app.booking.ui2

import app.datepicker.BookLaterViewModel
import app.datepicker.showTimePickerCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TimePickerReference(private val receiver: BookLaterViewModel) : () -> Unit {
    override fun invoke() {
        // Runs on the main dispatcher within viewModelScope, so it is cancelled when the view
        // model is cleared.
        receiver.viewModelScope.launch(Dispatchers.Main) {
            showTimePickerCoroutine(receiver)
        }
    }
}
