/*
 * Lets address and via markers be paired as route endpoints in MapModel.
 */
package app.map.marker

import geo.Coordinates

interface MapMarker {
    val position: Coordinates?
}
