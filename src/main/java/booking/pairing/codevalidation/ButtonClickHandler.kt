/*
 * Reads the Compose state's current string on each call and hands it to the callback, so it sends
 * whatever text the state holds at that moment.
 */
package booking.pairing.codevalidation

import androidx.compose.runtime.MutableState

internal class ButtonClickHandler(
    private val state: MutableState<String>,
    private val onValue: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValue(state.value)
    }
}
