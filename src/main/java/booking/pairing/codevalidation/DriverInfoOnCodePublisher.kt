/*
 * Ignores the string it receives and posts a freshly computed button state; postValue can be
 * called from any thread, and if several posts happen before the main thread runs, observers get
 * only the last one.
 */
package booking.pairing.codevalidation

import androidx.lifecycle.MutableLiveData
import app.ui.ControlState

internal class DriverInfoOnCodePublisher(
    private val liveData: MutableLiveData<ControlState>,
    private val viewModel: PairingCodeValidationViewModel
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        liveData.postValue(viewModel.computeButtonState())
    }
}
