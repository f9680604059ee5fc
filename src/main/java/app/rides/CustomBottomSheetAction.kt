/*
 * Holds one sheet button's label, primary flag, and optional click callback.
 */
package app.rides

data class CustomBottomSheetAction(
    val buttonText: String,
    val primaryAction: Boolean,
    val action: (() -> Unit)?,
)
