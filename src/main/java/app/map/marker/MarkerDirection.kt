/*
 * Direction choice for an address marker, which defaults to BOTTOM.
 */
package app.map.marker

enum class MarkerDirection {
    TOP,
    BOTTOM,
}
