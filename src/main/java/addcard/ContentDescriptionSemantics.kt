/*
 * Builds the semantics block for a payment method cell, setting its content description to the
 * item's own, or an empty string when that is null.
 */
package addcard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import evlarel.CellModel

class ContentDescriptionSemantics(
    private val item: CellModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = item.contentDescription.orEmpty()
    }
}
