/*
 * Ignores its argument, which may be any type, and passes the Compose state's current string to
 * the callback.
 */
package booking.pairing.codevalidation

import androidx.compose.runtime.MutableState

internal class StateValueForwarder(
    private val state: MutableState<String>,
    private val onChange: (String) -> Unit
) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        onChange(state.value)
    }
}
