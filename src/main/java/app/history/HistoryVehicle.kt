package app.history

/**
 * The vehicle of a past booking. Every field defaults to null.
 */
data class HistoryVehicle(
    val id: String? = null,
    val ref: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val color: String? = null,
    val plate: String? = null,
    val registration: String? = null,
)
