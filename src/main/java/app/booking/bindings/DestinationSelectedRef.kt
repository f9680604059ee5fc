/*
 * Starts two coroutines on the IO dispatcher in the pairing view model's scope, one running
 * FetchAddressAction and one running DestinationSelectedContinuation.
 */
package app.booking.bindings

import androidx.lifecycle.viewModelScope
import app.pairing.DestinationSelectedContinuation
import app.pairing.FetchAddressAction
import app.pairing.PairingFinalizationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DestinationSelectedRef(
    private val receiver: PairingFinalizationViewModel,
) : Function0<Unit> {

    override operator fun invoke() {
        // Neither launch is joined, so both blocks may run at the same time and finish in either
        // order, and clearing the view model cancels its scope and both of them.
        receiver.viewModelScope.launch(Dispatchers.IO, block = FetchAddressAction(receiver))
        receiver.viewModelScope.launch(Dispatchers.IO, block = DestinationSelectedContinuation(receiver))
    }
}
