/*
 * Relays each pickup error chip, or null, to the shared view model's pickupError; postValue lets
 * callers off the main thread use it.
 */
package pickupaddress.support

import app.toolbar.ChipModel
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class PickupErrorObserver(private val fragment: PickupAddressFragment) : (ChipModel?) -> Unit {

    override fun invoke(it: ChipModel?) {
        fragment.sharedViewModel.pickupError.postValue(it)
    }
}
