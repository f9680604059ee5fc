/*
 * Callable that asks the view model to dismiss; ResultStateMapper uses it as a dialog's
 * positiveAction.
 */
package app.delivery2

internal class OnErrorDismissedDialogRef(private val viewModel: DeliveryOrderViewModel2) :
    () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
