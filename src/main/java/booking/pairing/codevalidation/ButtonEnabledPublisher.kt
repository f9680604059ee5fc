/*
 * Ignores its Boolean argument and posts the view model's isIdle() result, so every observed
 * change causes the idle check to run again.
 */
package booking.pairing.codevalidation

import androidx.lifecycle.MutableLiveData

internal class ButtonEnabledPublisher(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        liveData.postValue(viewModel.isIdle())
    }
}
