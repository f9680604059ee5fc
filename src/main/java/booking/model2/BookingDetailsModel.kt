package booking.model2

import app.ui.address.AddressInfoCellModel
import evlarel.CellModel

/**
 * The models for the parts of the booking details.
 */
data class BookingDetailsModel(
    /**
     * Any address-related information and actions.
     */
    val addressInfoModel: AddressInfoCellModel? = null,

    /**
     * Any flight-related information and actions.
     */
    val flightInfo: FlightInfoModel? = null,

    /**
     * Any information and actions related to the payment method.
     */
    val paymentMethod: CellModel? = null,

    /**
     * Any information and actions related to the vehicle type.
     */
    val vehicle: CellModel? = null,

    /**
     * Any information and actions related to the estimated price.
     */
    val price: CellModel? = null,

    /**
     * Whether to show a notice that authorization may be required for the booking.
     */
    val showAuthorizationMayBeRequired: Boolean = false
)
