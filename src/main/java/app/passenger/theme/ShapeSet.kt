/*
 * Re-exposes the small, medium and large PassengerAppShapes shapes, read once when ShapeSet
 * initializes.
 */
package app.passenger.theme

import app.passenger.theme.PassengerAppShapes.shapes

object ShapeSet {
    val shapeSmall = shapes.small
    val shapeMedium = shapes.medium
    val shapeLarge = shapes.large
}
