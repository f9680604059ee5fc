/*
 * A no-argument callback that sets the wrapped boolean state to true.
 */
package app.tip

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
