/*
 * Drag callback that hides the software keyboard on every drag event, ignoring the pointer change
 * and offset.
 */
package app.ride.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.SoftwareKeyboardController

class DismissCallbackLambda(private val state: SoftwareKeyboardController?) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(nestedScrollSource: PointerInputChange, requestedVelocity: Offset) {
        // A null controller makes this a no-op.
        state?.hide()
    }
}
