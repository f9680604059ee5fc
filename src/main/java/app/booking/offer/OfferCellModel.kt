package app.booking.offer

import android.content.Context
import app.ui.PropertyViewModel
import app.ui.Toggleable
import com.apcurium.MK.ACTaxi.R

data class OfferCellModel(
    val id: String,
    val name: String,
    val iconUrl: String? = null,
    val car: Int? = null,
    val seats: String = "",
    val fare: String = "",
    val costContentDescriptor: String = "",
    val eta: String = "",
    val fareType: String? = null,
    val coupon : PropertyViewModel<String>? = PropertyViewModel<String>(),
    val isAccessible: Boolean = false,
    val isSelected: Boolean = false,
    val onOfferItemSelected: ((String) -> Unit)? = null,
    val isBookingFeeApplied: Boolean = false,
    /** The offer's description, shown under its name; empty when it has none. */
    val description: String = "",
    /** The vehicle icon drawn when the offer has no icon URL. */
    val iconRes: Int? = null,
    /** The seats text, e.g. "4 passengers". */
    val seatsText: String = "",
    /** The formatted fare; empty until it is fetched. */
    val price: String = "",
    /** The spoken form of [price]. */
    val priceDetail: String = "",
    /** The fare type label (fixed, estimated, range); null without a fare. */
    val fareText: String? = null,
    /** The coupon line, only on the selected offer. */
    val discount: String? = null,
    /** Switches to the fleet with the given id; null when the fleet has a single offer. */
    val onChangeFleet: ((String) -> Unit)? = null,
    /** Whether the offer is highlighted in the list. */
    val isFeatured: Boolean = false,
) : Toggleable {

    /**
     * Selection doubles as the enabled state for Toggleable.
     */
    override fun isEnabled() = isSelected

    /**
     * Each present part starts with a comma, so the result begins with a comma unless it is empty.
     */
    fun buildDescription(context: Context): String {
        val builderText = StringBuilder()
        // Empty strings are skipped, so defaults produce no empty comma slots.
        if (name.isNotEmpty()) {
            builderText.append("," + name)
        }
        if (seats.isNotEmpty()) {
            builderText.append("," + seats)
        }
        if (isAccessible) {
            builderText.append(
                "," + context.getString(
                    R.string
                        .booking_screen_button_wheelchair_accessibility
                )
            )
        }
        if (eta.isNotEmpty()) {
            builderText.append("," + eta)
        }
        if (costContentDescriptor.isNotEmpty()) {
            builderText.append("," + costContentDescriptor)
        }
        // A null coupon and one that cannot show its property both leave the coupon out.
        if (coupon != null && coupon.canShowProperty) {
            builderText.append("," + coupon.property)
        }

        return builderText.toString()
    }

    /** The cell's title: the offer's name. */
    val title: String
        get() = name

    /** The vehicle image URL: the offer's icon URL. */
    val imageUrl: String?
        get() = iconUrl

    /** The drawable shown while [imageUrl] loads and when it fails: the vehicle icon, else the car icon. */
    val placeholderResId: Int?
        get() = iconRes ?: car

    /**
     * Called with the offer's id when the cell is tapped: the item-selected callback, else the
     * change-fleet one (the fleet's other vehicles).
     */
    val onClick: ((String) -> Unit)?
        get() = onOfferItemSelected ?: onChangeFleet

    /** The vehicle type line under the title: the seats text, else the seats label. */
    val vehicleType: String
        get() = seatsText.ifEmpty { seats }

    /** The first trailing line: the formatted price, else the fare. */
    val trailingTitle: String
        get() = price.ifEmpty { fare }

    /** The second trailing line: the fare type label, else the fare type. */
    val trailingSubtitle: String?
        get() = fareText ?: fareType
}
