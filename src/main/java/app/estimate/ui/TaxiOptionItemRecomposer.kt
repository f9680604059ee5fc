/*
 * Composable lambda object that renders its one fixed fleet option through FleetCell whenever
 * invoked.
 */
package app.estimate.ui

import androidx.compose.runtime.Composable
import app.booking.offer.FleetModel

internal class TaxiOptionItemRecomposer(val option: FleetModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FleetCell(option)
    }
}
