/*
 * Preview content for the fleet list. Header and footer lazy items are identical fixed-width
 * dividers. loadingItemContent shows a vertically padded FleetList of three sample fleets, with
 * only the second selected and every click handler a no-op. loadingIndicatorContent wraps that
 * list in a Surface.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.offer.FleetModel
import app.passenger.theme.Dimens
import androidx.compose.material.Divider

internal object EstimateListPreviews {
    private val loadingIndicatorContent =
        @Composable {
            // This is read at composition time, so loadingItemContent, declared below, is already
            // initialized.
            Surface(content = loadingItemContent)
        }

    val headerItemContent: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.width(Dimens.dimension65))
    }

    val footerItemContent: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.width(Dimens.dimension65))
    }

    val loadingItemContent: @Composable () -> Unit = {
        FleetList(
            modifier = Modifier.padding(vertical = Dimens.dimension65),
            fleets = listOf(
                FleetModel(id = "fakeId", text = "Sample Fleet One", isSelected = false, onClick = OnTextChangedNoOp),
                FleetModel(id = "fakeId", text = "Sample Fleet Two", isSelected = true, onClick = OnSearchNoOp),
                FleetModel(id = "fakeId", text = "Sample Fleet Three", isSelected = false, onClick = OnSelectNoOp),
            )
        )
    }
}
