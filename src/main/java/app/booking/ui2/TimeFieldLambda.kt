/*
 * Composable function object that renders TimePickerField for a stored LiveData and click handler.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData

class TimeFieldLambda(
    private val liveValue: LiveData<String>, private val onClick: () -> Unit
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        TimePickerField(liveValue, onClick)
    }
}
