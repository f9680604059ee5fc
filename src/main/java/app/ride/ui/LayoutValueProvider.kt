/*
 * Focus lookup that ignores the direction it is given and returns the same captured FocusRequester
 * for every FocusDirection.
 */
package app.ride.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

internal class LayoutValueProvider(
    private val focusRequester: FocusRequester,
) : (FocusDirection) -> FocusRequester {
    override fun invoke(direction: FocusDirection): FocusRequester = focusRequester
}
