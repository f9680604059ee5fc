/*
 * Pickup search button data; built without arguments, it shows "test" and ignores taps.
 */
package app.toolbar

data class PickupSearchItemButtonModel(
    val text: String = "test",
    val onClick: () -> Unit = NoOpAction,
)
