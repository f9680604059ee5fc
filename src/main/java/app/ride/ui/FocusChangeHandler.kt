/*
 * Reports only a gain of focus, passing true with the field's key; a loss of focus is ignored.
 */
package app.ride.ui

import androidx.compose.ui.focus.FocusState
import app.toolbar.InputFieldModel

class FocusChangeHandler(
    val state: InputFieldModel
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            state.onFocusChange(true, state.key)
        }
    }
}
