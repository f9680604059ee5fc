package app.pairing

/**
 * What the pair & pay offer shows of the booking it pairs with, posted once the booking is placed.
 */
sealed interface PairingLoadingState {
    /** The driver's name with the vehicle, as the offer's driver card shows it; null when unknown. */
    val details: CharSequence?

    /** Where the driver's picture is loaded from; null when the driver has none. */
    val imageUrl: String?
}

/**
 * The paired driver's card: the driver's picture, the header above it and the driver's name with
 * the vehicle (null when the booking has neither).
 */
data class PairingDriverDetails(
    val imageName: String?,
    val driverAssignHeader: String,
    val driverDescription: CharSequence?,
) : PairingLoadingState {
    override val details: CharSequence? get() = driverDescription
    override val imageUrl: String? get() = imageName
}

/** Posted when the pair & pay booking request has completed, whatever its outcome. */
object PairingConfirmEffect
