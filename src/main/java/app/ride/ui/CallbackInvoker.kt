/*
 * Wraps an icon model's optional click handler as a plain function, doing nothing when null.
 */
package app.ride.ui

import evlarel.IconModel

class CallbackInvoker(
    private val sheetState: IconModel,
) : () -> Unit {
    override fun invoke() {
        sheetState.onClick?.invoke()
    }
}
