/*
 * Sets the constraint layout Measurer captured at construction as the designInfoProvider semantics
 * property; the file-level suppression allows access to those library members that are otherwise
 * not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.ui3

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsLambda(
    val semanticsState: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = semanticsState
    }
}
