/*
 * Forwards every click, from whatever view, to the pickup fragment's view model as an address
 * submission.
 */
package pickupaddress.support

import android.view.View
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class AddressClickListener(private val fragment: PickupAddressFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.submitAddress()
    }
}
