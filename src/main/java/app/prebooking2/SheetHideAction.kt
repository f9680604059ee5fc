/*
 * A no-argument callback that calls setLoading(false) on the given view model.
 */
package app.prebooking2

internal class SheetHideAction(
    private val sheetController: PrebookingPaymentAuthorizationViewModel
) : Function0<Unit> {

    override fun invoke() {
        sheetController.setLoading(false)
    }
}
