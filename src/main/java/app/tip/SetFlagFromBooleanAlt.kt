/*
 * A (Boolean) -> Unit callback that writes each received value into the wrapped boolean state.
 */
package app.tip

import androidx.compose.runtime.MutableState

class SetFlagFromBooleanAlt(
    private val flagState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        flagState.value = value
    }
}
