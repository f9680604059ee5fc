package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
) {
    @Composable
    operator fun invoke(p1: Composer, p2: Int) {
        // The source form of the restarted call: the composer tracks the changed flags itself.
        AddressList(changedBit, changed)
    }
}
