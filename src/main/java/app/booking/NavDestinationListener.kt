/*
 * Resets the booking screen's state on every navigation change. It blocks the bottom sheet except
 * on the pickup-address screen and stops the previous screen's background work. It also sets
 * whether the sheet is expanded and whether a back chip is shown. Finally it reapplies the current
 * booking state. Every step writes to the activity's view model.
 */
package app.booking

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.toolbar.ChipModel
import app.toolbar.DrawableResourceImageModel
import app.ui.getStringResource
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

internal class NavDestinationListener(private val activity: BookingActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val fragment = activity.currentFragment()
        val isPickupFragment = fragment is PickupAddressFragment
        // The sheet is unblocked only while the current fragment is the pickup-address screen, and
        // a null fragment blocks it.
        activity.bottomSheetBehaviour.isBlocked = !isPickupFragment
        val viewModel = activity.viewModel
        // True only for the graph's start destination, and the sheet is expanded only there.
        val sameDestination =
            controller.graph.startDestinationId == destination.id
        val showBackButton =
            activity.currentFragment()?.isStandardScreen == true &&
                    !BookingActivity.topLevelDestinations.contains(destination.id)
        // Cancels the previous screen's jobs and stops driver refreshing and ride tracking. This
        // keeps old results from reaching the new screen.
        viewModel.loadJob?.cancel()
        viewModel.addressJob?.cancel()
        viewModel.addressJob = null
        viewModel.driversAroundMeViewModel.clearDrivers()
        viewModel.driversAroundMeViewModel.stop()
        viewModel.stopPolling()
        // postValue delivers later on the main thread, so observers see these values after this
        // method returns.
        viewModel.sheetExpanded.postValue(sameDestination)
        // The back chip appears only for standard screens outside the top-level destinations.
        // Tapping it navigates up on this same controller.
        viewModel.sheetButton.postValue(
            if (showBackButton) {
                ChipModel(
                    image = DrawableResourceImageModel(
                        contentDescription = viewModel.getStringResource(R.string.back_button_label_accessibility),
                        resId = R.drawable.ic_arrow_left
                    ), onClick = { controller.navigateUp() }
                )
            } else {
                null
            }
        )
        // Reapplies the unchanged booking state with updateAddress false and no booking, so the
        // new screen receives the current state.
        viewModel.applyBookingState(viewModel.bookingState, updateAddress = false, booking = null)
    }
}
