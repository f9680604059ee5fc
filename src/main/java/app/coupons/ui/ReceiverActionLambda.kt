/*
 * Keyboard action handler that ignores its KeyboardActionScope and runs the stored click callback.
 */
package app.coupons.ui

import androidx.compose.foundation.text.KeyboardActionScope as ReceiverScope

class ReceiverActionLambda(
    private val onClick: () -> Unit
) : Function1<ReceiverScope, Unit> {
    override fun invoke(scope: ReceiverScope) = onClick.invoke()
}
