/*
 * Renders a single Banner of BannerType.Cell6 whose cell shows the literal strings "title" and
 * "subtitle" with the clear drawable as its end icon.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import app.toolbar.BannerModel
import app.toolbar.BannerType
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun ClearItemType6Lambda() {
    Banner(
        model = BannerModel(
            cellModel = CellModel(
                title = "title",
                subtitle = "subtitle",
                endIcon =  IconModel(resourceId = R.drawable.ic_clear)
            ),
            bannerType = BannerType.Cell6
        )
    )
}
