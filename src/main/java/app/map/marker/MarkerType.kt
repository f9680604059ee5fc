/*
 * Tells whether an address marker is the pickup or the destination.
 */
package app.map.marker

enum class MarkerType {
    PICKUP,
    DESTINATION,
}
