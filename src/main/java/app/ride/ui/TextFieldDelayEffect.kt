/*
 * Waits a fixed 200 ms and then asks the requester to scroll its target into view. It must be
 * called from a coroutine, and the scope argument is not used.
 */
package app.ride.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
class TextFieldDelayEffect(
    private val bringIntoViewRequester: BringIntoViewRequester,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // If the calling coroutine is cancelled during the wait, bringIntoView is never reached.
        delay(TICK_DELAY)
        // A null rect asks for the requester's whole bounds to be brought into view.
        bringIntoViewRequester.bringIntoView(null)
    }

    companion object {
        private const val TICK_DELAY: Long = 200L
    }
}
