/*
 * Callable that asks the view model to dismiss; ErrorStateMapper uses it as the validation
 * dialog's positiveAction.
 */
package app.delivery2

internal class OnErrorDismissedRef(private val viewModel: DeliveryOrderViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
