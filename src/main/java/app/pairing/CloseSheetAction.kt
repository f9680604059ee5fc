/*
 * Closing the sheet runs the current payment cell's click handler, if present.
 */
package app.pairing

internal class CloseSheetAction (val viewModel: PairingFinalizationViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.paymentState?.cellModel?.onClick?.invoke()
    }
}
