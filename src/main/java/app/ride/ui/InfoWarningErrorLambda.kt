/*
 * Stacks three Banners vertically in a Column, one each for BannerType Info, Warning and Error,
 * with the title naming the type and the same "subtitle" text under each.
 */
package app.ride.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.toolbar.BannerModel
import app.toolbar.BannerType
import evlarel.CellModel

@Composable
fun InfoWarningErrorLambda() {
    Column {
        Banner(
            model = BannerModel(
                cellModel = CellModel(title = "Info", subtitle = "subtitle"),
                bannerType = BannerType.Info
            )
        )
        // A 4 dp Spacer sits between each neighbouring pair of banners, so the column has two gaps
        // and no extra space above the first banner or below the last.
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        Banner(
            model = BannerModel(
                cellModel = CellModel(title = "Warning", subtitle = "subtitle"),
                bannerType = BannerType.Warning
            )
        )
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        Banner(
            model = BannerModel(
                cellModel = CellModel(title = "Error", subtitle = "subtitle"),
                bannerType = BannerType.Error
            )
        )
    }
}
