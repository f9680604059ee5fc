/*
 * Turns a DeliveryOrderViewModel2 into a no-argument callback that starts the view model's
 * OnPaymentSelectedCoroutine in the background.
 */
package app.booking.bindings

import app.delivery2.DeliveryOrderViewModel2
import app.delivery2.OnPaymentSelectedCoroutine
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class PaymentSelectedRef(viewModel: DeliveryOrderViewModel2) :
    FunctionReferenceImpl(0, viewModel, DeliveryOrderViewModel2::class.java, "onPaymentSelected", "onPaymentSelected()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val vm = receiver as DeliveryOrderViewModel2
        // Launching in viewModelScope on Dispatchers.IO lets invoke return Unit without waiting,
        // and ties the job's life to the view model.
        vm.viewModelScope.launch(Dispatchers.IO) { vm.OnPaymentSelectedCoroutine() }
        return Unit
    }
}
