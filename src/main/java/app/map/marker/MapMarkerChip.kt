package app.map.marker

/**
 * The chip drawn on a map marker, either the ETA or the prebooking sign; nothing is drawn when it
 * cannot show.
 */
sealed class MapMarkerChip {
    abstract val canShow: Boolean
}
