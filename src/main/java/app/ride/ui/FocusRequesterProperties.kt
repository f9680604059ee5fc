/*
 * Sends focus that enters the node to the given requester through ConstantLambda; a null requester
 * leaves the enter property unchanged.
 */
package app.ride.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalComposeUiApi::class)
class FocusRequesterProperties(val requester: FocusRequester?) :
    Function1<FocusProperties, Unit> {
    override fun invoke(focusProperties: FocusProperties) {
        requester?.let {
            focusProperties.enter = ConstantLambda(it)
        }
    }
}
