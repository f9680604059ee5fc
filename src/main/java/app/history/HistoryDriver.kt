package app.history

/**
 * The driver of a past booking; only the reference and first name are kept.
 */
data class HistoryDriver(
    val ref: String? = null,
    val firstName: String? = null,
)
