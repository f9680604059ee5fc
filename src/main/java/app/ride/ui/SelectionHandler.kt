/*
 * Reports focus gain to the input field model with its tag; losing focus is ignored.
 */
package app.ride.ui

import androidx.compose.ui.focus.FocusState
import app.toolbar.InputFieldModel

class SelectionHandler(private val item: InputFieldModel) : (FocusState) -> Unit  {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            item.onFocusChange(true, item.tag)
        }
    }
}
