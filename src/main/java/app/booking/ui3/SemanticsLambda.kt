package app.booking.ui3

import n2.Measurer
import n2.designInfoProvider
import v1.SemanticsPropertyReceiver

class SemanticsLambda(
    val semanticsState: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Exposes the measurer as design info on the layout's semantics node.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = semanticsState
    }
}
