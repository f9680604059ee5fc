/*
 * A no-argument callback that sets the wrapped loading state to true.
 */
package app.tip

import androidx.compose.runtime.MutableState

class SetLoadingTrueAction(
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        loadingState.value = true
    }
}
