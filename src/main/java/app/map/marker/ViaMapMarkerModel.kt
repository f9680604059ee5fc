/*
 * Numbered via-stop marker; equals and hashCode use only position and number, so rebuilding the
 * click lambda keeps markers equal.
 */
package app.map.marker

import geo.Coordinates

data class ViaMapMarkerModel(
    override val position: Coordinates?,
    val onClick: MapMarkerOnClickListener?,
    val number: Int
) : MapMarker {

    // The click handler is left out of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ViaMapMarkerModel
        if (position != other.position) return false
        return number == other.number
    }

    override fun hashCode(): Int {
        // A null position hashes to 0, which fits equals treating two null positions as equal.
        var result = position?.hashCode() ?: 0
        result = 31 * result + number
        return result
    }
}
