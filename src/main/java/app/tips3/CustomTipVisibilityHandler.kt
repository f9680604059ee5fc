/*
 * Focus-change callback that reacts only when the field gains focus. It then launches a coroutine
 * in the given scope, which waits 200 milliseconds and then asks the BringIntoViewRequester to
 * scroll its element into view. Losing focus does nothing.
 */
package app.tips3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class CustomTipVisibilityHandler(
    private val scope: CoroutineScope,
    private val controller: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            scope.launch {
                delay(200)
                // A null rectangle requests the element's whole bounds.
                controller.bringIntoView(null)
            }
        }
    }
}
