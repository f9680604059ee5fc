package offer

import androidx.lifecycle.viewModelScope
import bz.z
import my.o0_2

class BusinessPaymentConfirmedFunction(
    private val receiver: OfferViewModelImpl
) : (Boolean) -> Unit {
    /**
     * Launched in viewModelScope, so the callback returns before the work finishes.
     */
    override fun invoke(value: Boolean) {
        receiver.viewModelScope.z(o0_2.b) {
            BusinessPaymentDialogContinuation(receiver, accepted = value).run()
        }
    }
}
