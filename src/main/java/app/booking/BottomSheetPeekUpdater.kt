/*
 * Runnable that sets the booking bottom sheet's peek height from a view's measured height and then
 * collapses the sheet. On the pickup-address screen it also adds the drag handle's height.
 * Afterwards it tells the view model that the peek height changed. It reads measuredHeight, so it
 * has to run after the view has been measured.
 */
package app.booking

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.passengerapp.BaseViewModelFragment2
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class BottomSheetPeekUpdater(
    private val activity: BookingActivity,
    private val fragment: BaseViewModelFragment2<*>,
    private val view: View
) : Runnable {
    override fun run() {
        val peekHeight = if (fragment is PickupAddressFragment) {
            view.measuredHeight + activity.binding.bottomSheetDragHandle.measuredHeight
        } else {
            view.measuredHeight
        }
        activity.bottomSheetBehaviour.peekHeight = peekHeight
        activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        activity.viewModel.onPeekHeightChanged()
    }
}
