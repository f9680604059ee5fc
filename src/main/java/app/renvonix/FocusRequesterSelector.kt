/*
 * An exit handler that ignores the focus direction and always returns the requester it was built
 * with.
 */
package app.renvonix

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

internal class FocusRequesterSelector(
    private val focusRequester: FocusRequester
) : (FocusDirection) -> FocusRequester {
    override fun invoke(direction: FocusDirection): FocusRequester {
        return focusRequester
    }
}
