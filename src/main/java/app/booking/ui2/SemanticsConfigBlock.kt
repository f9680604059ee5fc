@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Lambda implementation of SemanticsPropertyReceiver.() -> Unit.
 * Sets the captured constraint layout measurer as the receiver's design info provider.
 */
internal class SemanticsConfigBlock(private val semanticsConfig: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Run as a semantics block, this exposes the measurer through the receiver's design info
     * provider. It touches internal ConstraintLayout members, hence the file-level suppressions.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semanticsConfig
    }
}
