/*
 * Composable lambda object that renders its whole stored options list through FleetList, passing
 * the stored modifier unchanged.
 */
package app.estimate.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.offer.FleetModel

internal class TaxiOptionsContentRecomposer (val modifier: Modifier, val options: List<FleetModel>) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FleetList(
            modifier = modifier,
            fleets = options,
        )
    }
}
