/*
 * Callable that asks the view model to dismiss; ResultStateMapper uses it as a dialog's onDismiss.
 */
package app.delivery2

internal class OnErrorDismissedActionRef(private val viewModel: DeliveryOrderViewModel2) :
    () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
