/*
 * Holds an optional flight title, two subtitles and a click handler.
 */
package booking.model2

data class FlightInfoModel(
    val title: String? = null,
    val firstSubtitle: String? = null,
    val secondSubtitle: String? = null,
    val onClick: (() -> Unit)? = null,
)
