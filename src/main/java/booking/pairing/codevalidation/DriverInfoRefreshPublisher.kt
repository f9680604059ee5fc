/*
 * Ignores its Boolean argument and posts a freshly computed button state; postValue can be called
 * from any thread, and if several posts happen before the main thread runs, observers get only the
 * last one.
 */
package booking.pairing.codevalidation

import androidx.lifecycle.MutableLiveData
import app.ui.ControlState

internal class DriverInfoRefreshPublisher(
    private val liveData: MutableLiveData<ControlState>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        liveData.postValue(viewModel.computeButtonState())
    }
}
