/*
 * Pairs a CellModel with a banner type that defaults to Warning.
 */
package app.toolbar

import evlarel.CellModel

data class BannerModel(
    val cellModel: CellModel,
    val bannerType: BannerType = BannerType.Warning
)
