/*
 * Callback that sets the given Boolean state to true whenever it is invoked.
 */
package app.booking.ui2

import androidx.compose.runtime.MutableState

internal class SetFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
