package pickupaddress.support

import app.toolbar.BannerModel
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class PickupOptionsObserver(private val fragment: PickupAddressFragment) : (BannerModel?) -> Unit {

    override fun invoke(it: BannerModel?) {
        // postValue allows this to run from any thread; null (no banner) clears the one shown.
        fragment.sharedViewModel.pickupOptions.postValue(it)
    }
}
