/*
 * A one-argument function that ignores the focus direction and always returns the same stored
 * FocusRequester, so every direction resolves to it.
 */
package app.ride.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

public class ConstantLambda(
    private val value: FocusRequester,
) : Function1<FocusDirection, FocusRequester> {
    override fun invoke(direction: FocusDirection): FocusRequester {
        return value
    }
}
