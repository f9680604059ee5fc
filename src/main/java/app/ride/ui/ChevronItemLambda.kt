/*
 * Renders a single Banner of BannerType.Cell whose cell shows the literal strings "title" and
 * "subtitle" with a right-pointing chevron drawable as its end icon.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import app.toolbar.BannerModel
import app.toolbar.BannerType
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun ChevronItemLambda() {
    Banner(
        model = BannerModel(
            cellModel = CellModel(
                title = "title",
                subtitle = "subtitle",
                endIcon = IconModel(resourceId = R.drawable.ic_chevron_right),
            ),
            bannerType = BannerType.Cell
        )
    )
}
