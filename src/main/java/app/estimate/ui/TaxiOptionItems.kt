/*
 * Item-content lambda for LazyListScope.items that renders options[index] as a FleetCell, so index
 * must lie within the options list.
 */
package app.estimate.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.booking.offer.FleetModel

internal class TaxiOptionItems(val options: List<FleetModel>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(`$this$items`: LazyItemScope, index: Int) {
        FleetCell(options[index])
    }
}
