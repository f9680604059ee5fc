/*
 * Wraps a Compose State of an input field model so that invoking it composes ContentScreen with
 * the current value.
 */
package app.booking.details

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import app.toolbar.InputFieldModel

class BookingStateLambda(
    private val state: State<InputFieldModel>
) {
    @Composable
    fun invoke() = ContentScreen(
        model = state.value
    )
}
