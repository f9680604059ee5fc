/*
 * Pointer-input block that hides the software keyboard whenever a drag gesture is detected.
 */
package app.ride.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class AddressSuggestionsLambda(private val state: SoftwareKeyboardController?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Suspends while gestures are awaited; each drag event runs the callback.
        scope.detectDragGestures(onDrag = DismissCallbackLambda(state))
    }
}
