/*
 * A focus-properties block that sets the exit handler. When focus exits, in any direction, it goes
 * to the given requester. RenvoNixFormContent uses it to send focus from the first-name field to
 * lastNameFocus.
 */
package app.renvonix

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusPropertiesBlock(
    private val focusRequester: FocusRequester
) : (FocusProperties) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(props: FocusProperties) {
        props.exit = FocusRequesterSelector(focusRequester)
    }
}
