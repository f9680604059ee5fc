/*
 * Event callback that resets the pickup screen on a Holder event: it starts
 * useCurrentLocation(null) in the background, clears the selected field type, returns to the
 * address step and posts a finish event.
 */
package pickupaddress.support

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import app.util.Event
import app.addressfield.NoneFieldType
import pickupaddress.support.EmptyPickupState as PickupAddressFinished
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.booking.Holder
import androidx.lifecycle.viewModelScope

class PickupAddressSubmitHandler(
    private val fragment: PickupAddressFragment
) : (Event<*>) -> Unit {
    override fun invoke(event: Event<*>) {
        // The taken content is only type-checked, never used; a null result stops the handler
        // before any reset happens.
        event.take() as Holder? ?: return
        val viewModel = fragment.viewModel
        // The IO launch is not awaited, so the steps below can run before or alongside
        // useCurrentLocation.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.pickupViewModel.useCurrentLocation(null)
        }
        viewModel.selectedAddressFieldType = NoneFieldType
        viewModel.showAddressStep()
        // postValue works from any thread and dispatches the finish event to observers later, on
        // the main thread.
        viewModel.finishEvent.postValue(Event(PickupAddressFinished))
    }
}
