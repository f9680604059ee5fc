/*
 * Takes a Boolean answer and runs BusinessPaymentDialogContinuation with it in a coroutine instead
 * of on the caller's thread.
 */
package offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BusinessPaymentConfirmedFunction(
    private val receiver: OfferViewModelImpl
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The job uses Dispatchers.IO and belongs to viewModelScope, so it is cancelled when the
        // view model is cleared.
        receiver.viewModelScope.launch(Dispatchers.IO) {
            BusinessPaymentDialogContinuation(receiver, accepted = value).run()
        }
    }
}
