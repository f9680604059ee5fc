/*
 * Renders a single Banner of BannerType.Cell7 whose cell shows the literal strings "title" and
 * "subtitle", with a gift drawable as its start icon and the clear drawable as its end icon.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import app.toolbar.BannerModel
import app.toolbar.BannerType
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun GiftClearItemLambda() {
    Banner(
        model = BannerModel(
            cellModel = CellModel(
                title = "title",
                subtitle = "subtitle",
                startIcon =  IconModel(resourceId = R.drawable.ic_gift),
                endIcon =  IconModel(resourceId = R.drawable.ic_clear)
            ),
            bannerType = BannerType.Cell7
        )
    )
}
