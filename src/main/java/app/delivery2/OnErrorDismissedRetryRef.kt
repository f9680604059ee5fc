/*
 * Callable that asks the view model to dismiss; ErrorStateMapper uses it as onCancel, so
 * cancelling only dismisses.
 */
package app.delivery2

internal class OnErrorDismissedRetryRef(private val viewModel: DeliveryOrderViewModel2) :
    () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
