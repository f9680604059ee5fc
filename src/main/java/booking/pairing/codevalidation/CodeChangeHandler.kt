/*
 * Forwards each new code to the callback first and only then stores it in the Compose state, so
 * the callback runs before the state changes.
 */
package booking.pairing.codevalidation

import androidx.compose.runtime.MutableState

internal class CodeChangeHandler(
    private val state: MutableState<String>,
    private val onChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(code: String) {
        onChange(code)
        state.value = code
    }
}
