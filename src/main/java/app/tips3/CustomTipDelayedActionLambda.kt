/*
 * Supplies a suspend block that waits 200 milliseconds and then asks the stored FocusRequester for
 * focus.
 */
package app.tips3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CustomTipDelayedActionLambda(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        focusRequester.requestFocus()
    }
}
