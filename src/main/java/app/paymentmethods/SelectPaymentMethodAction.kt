/*
 * Selects the payment method for a clicked row. It looks the method up again by id and updates the
 * view model's selection and list only when the selection changed. It then stores the choice
 * through paymentNavigator on IO. Afterwards it notifies the view model and, if the list is
 * selectable, calls onPaymentCompleted.
 */
package app.paymentmethods

import androidx.lifecycle.viewModelScope
import app.payment5.PaymentMethod2 as PaymentMethod
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class SelectPaymentMethodAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) : () -> Unit {

    override fun invoke() {
        val selectedPaymentId = item.id
        viewModel.onSettingsClick()
        val newSelectedPayment = viewModel.findPaymentMethodById(selectedPaymentId)
        // The list is rebuilt only on a real change. If the lookup returns null, the selection is
        // cleared and the let below stores nothing.
        if (viewModel.selectedPaymentMethod != newSelectedPayment) {
            viewModel.selectedPaymentMethod = newSelectedPayment
            viewModel.updatePaymentListLiveData()
        }
        viewModel.selectedPaymentMethod?.let { selected ->
            viewModel.viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        // The selection is stored even when it did not change, for example when
                        // the already-selected row is tapped again.
                        viewModel.paymentNavigator.setCurrentSelectedPaymentMethod(selected)
                    }
                } finally {
                    // Runs once the selection has been stored, also on failure but not after cancellation
                    if (isActive) {
                        viewModel.onPaymentMethodSelected()
                        if (viewModel.isSelectable()) {
                            viewModel.onPaymentCompleted.invoke()
                        }
                    }
                }
            }
        }
    }

}
