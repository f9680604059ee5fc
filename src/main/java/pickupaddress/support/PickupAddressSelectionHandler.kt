/*
 * Event callback that applies a selected booking type to the pickup view model. It acts only when
 * the event yields a BaseState, the screen is on the ADDRESS step and pendingDelivery is null; in
 * every other case the event is dropped without any change.
 */
package pickupaddress.support

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel.PickupStep
import app.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.booking.BaseState
import androidx.lifecycle.viewModelScope

class PickupAddressSelectionHandler(
    private val fragment: PickupAddressFragment
) : (Event<*>) -> Unit {
    override fun invoke(event: Event<*>) {
        // A null result from take() ends the handler at once; non-null content that is not a
        // BaseState makes the cast throw ClassCastException.
        val selectedModel = event.take() as BaseState? ?: return
        val viewModel = fragment.viewModel
        if (viewModel.step == PickupStep.ADDRESS) {
            with(viewModel.pickupViewModel) {
                if (pendingDelivery == null) {
                    // bookingType is set synchronously before the launch, so it already holds the
                    // new value before bookingFlowManager.select runs on the main dispatcher.
                    bookingType = selectedModel
                    viewModelScope.launch(Dispatchers.Main) {
                        bookingFlowManager.select(selectedModel)
                    }
                }
            }
        }
    }
}
