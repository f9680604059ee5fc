package booking.model

/**
 * A fleet and the offers it provides.
 *
 * @property id     String        The fleet's unique identifier.
 * @property name   String        The fleet's name.
 * @property offers List<DomainOffer> The offers of this fleet. See [DomainOffer]
 * @property eta    Int?          The ETA, when available.
 * @property type   Int           The type of vehicle you can book. Can be one of the values:
 * [VehicleTypes2].
 */
data class DomainFleet(
    val id: String,
    val name: String,
    val offers: List<DomainOffer>,
    val eta: Int? = null,
    @VehicleTypes2
    val type: Int,
) {
    /**
     * Prints the vehicle type by name, so 1 shows as STANDARD and 2 as PARTNER.
     */
    override fun toString(): String =
        "DomainFleet(id=$id, name=$name, offers=$offers, eta=$eta, type=${vehicleTypeName(type)})"
}
