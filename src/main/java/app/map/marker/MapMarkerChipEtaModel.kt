/*
 * Chip that carries an ETA value, which may be null, plus its show flag.
 */
package app.map.marker

data class MapMarkerChipEtaModel(
    override val canShow: Boolean,
    val eta: Int?
) : MapMarkerChip()
