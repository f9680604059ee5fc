package app.pairing

/**
 * Holds an optional driver image URL and two optional text lines.
 */
internal data class PairingDriverDetailsViewModel(
    val imageUrl: String? = null,
    val line1: String? = null,
    val line2: CharSequence? = null,
)
