/*
 * Callback that sets the given Boolean state to false whenever it is invoked.
 */
package app.booking.ui2

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
