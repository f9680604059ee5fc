package pickupaddress.support

import app.util.Event
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class PickupSelectionHandler(private val fragment: PickupAddressFragment) : (Event<*>) -> Unit {

    override fun invoke(locationSelected: Event<*>) {
        // The event content is neither read nor marked handled; each call resets the address view
        // model.
        fragment.run {
            // Starts the address view model's reset work in its own scope.
            viewModel.addressViewModel.reset()
        }
    }
}
