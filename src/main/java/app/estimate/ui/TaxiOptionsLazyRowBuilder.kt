/*
 * Fills a LazyRow with a header divider, then one FleetCell per taxi option, then a footer
 * divider, in that order.
 */
package app.estimate.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.booking.offer.FleetModel

internal class TaxiOptionsLazyRowBuilder(val taxiOptions: List<FleetModel>) : (LazyListScope) -> Unit {
    override fun invoke(`$this$LazyRow`: LazyListScope) {
        `$this$LazyRow`.item(
            content = EstimateListPreviews.headerItemContent,
        )
        // With key null, items are keyed by position, and every option's content type comes out
        // null through NullStringKeySelector.
        `$this$LazyRow`.items(
            count = taxiOptions.size,
            key = null,
            contentType = ItemByIndexMapper(NullStringKeySelector, taxiOptions),
            itemContent = TaxiOptionItems(taxiOptions),
        )
        `$this$LazyRow`.item(
            content = EstimateListPreviews.footerItemContent,
        )
    }
}
