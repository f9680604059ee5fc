/*
 * Ignores its Boolean argument and posts the combined idle and resend check, so each observed
 * change recomputes the flag from the view model.
 */
package booking.pairing.codevalidation

import androidx.lifecycle.MutableLiveData

internal class ErrorFlagPublisher(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        liveData.postValue(viewModel.isIdleAndResendAllowed())
    }
}
