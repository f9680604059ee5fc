package pickupaddress.support

import app.toolbar.ChipModel
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class PickupErrorObserver(private val fragment: PickupAddressFragment) : (ChipModel?) -> Unit {

    override fun invoke(it: ChipModel?) {
        // postValue allows this to run from any thread; a null (no delivery chip) clears it.
        fragment.sharedViewModel.pickupError.postValue(it)
    }
}
