package app.ride.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.address.model.Suggestion2

/**
 * Restarts AddressList with the same arguments after recomposition is invalidated.
 */
class ItemListRecomposer(
    private val changedBits: Int,
    private val index: Int,
    private val changedBit: Modifier,
    private val changed: List<Suggestion2>
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting bit 1 forces the changed flags, so the restarted call is not skipped.
        AddressList(changedBit, changed, p1, updateChangedFlags(changedBits or 1), index)
    }
}
