/*
 * Ignores its Boolean argument and posts the view model's combined idle and resend check, so each
 * observed change recomputes the visibility from scratch.
 */
package booking.pairing.codevalidation

import androidx.lifecycle.MutableLiveData

internal class ErrorVisibilityPublisher(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        liveData.postValue(viewModel.isIdleAndResendAllowed())
    }
}
