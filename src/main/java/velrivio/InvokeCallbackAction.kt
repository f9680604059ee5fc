/*
 * Zero-argument action that runs the cell's onClick and does nothing when it is null.
 */
package velrivio

import evlarel.CellModel

class InvokeCallbackAction(
    private val tripInfo: CellModel,
) : () -> Unit {
    override fun invoke() {
        tripInfo.onClick?.invoke()
    }
}
