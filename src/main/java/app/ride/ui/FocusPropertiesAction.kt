/*
 * Redirects focus entering a node to the supplied FocusRequester.
 */
package app.ride.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalComposeUiApi::class)
class FocusPropertiesAction(private val focusRequester: FocusRequester?
) : (FocusProperties) -> Unit  {
    override fun invoke(focusProperties: FocusProperties) {
        // A null requester leaves enter unchanged; otherwise every entry into the node goes to
        // that requester.
        focusRequester?.let { requester -> focusProperties.enter = { requester } }
    }
}
