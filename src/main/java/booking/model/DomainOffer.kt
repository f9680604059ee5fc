package booking.model

/**
 * @param id                        String A unique identifier of the offer.
 * @param name                      String The offer's name.
 * @param seats                     Int How many seats the offer provides.
 * @param vehicleType               Int Type of the vehicle supplying the offer. Can be one of the values: [VehicleTypes2].
 * @param alias                     String? The offer's vehicle alias.
 * @param eta                       Int? The offer's ETA.
 * @param fleetId                   String? The fleet's unique identifier.
 * @param fleetName                 String? The fleet's name.
 * @param iconUrl                   String? URL of this offer's icon.
 * @param isBookingFeeApplied       Boolean Whether a booking fee is applied to the offer.
 * @param description               String? The offer's description, shown under its name.
 * @param isFeatured                Boolean Whether the offer is highlighted in the offer list.
 */
data class DomainOffer(

    val id: String,

    val name: String,

    val seats: Int,

    @VehicleTypes2
    val vehicleType: Int,

    val alias: String?,

    val eta: Int?,

    val fleetId: String?,

    val fleetName: String?,

    val iconUrl: String?,

    val isBookingFeeApplied: Boolean,

    val description: String? = null,

    val isFeatured: Boolean = false

)
