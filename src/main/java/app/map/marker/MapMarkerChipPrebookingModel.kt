/*
 * Shown by default; iconRes is fixed and, being outside the constructor, is ignored by equals.
 */
package app.map.marker

import com.apcurium.MK.ACTaxi.R

data class MapMarkerChipPrebookingModel(
    override val canShow: Boolean = true
) : MapMarkerChip() {

    val iconRes: Int = R.drawable.ic_calendar
}
