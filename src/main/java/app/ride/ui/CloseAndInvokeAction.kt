/*
 * Wraps an action so that invoking it first asks the given FocusRequester for focus and then runs
 * the action.
 */
package app.ride.ui

import androidx.compose.ui.focus.FocusRequester

internal class CloseAndInvokeAction(
    private val focusRequester: FocusRequester,
    private val onAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        onAction.invoke()
    }
}
