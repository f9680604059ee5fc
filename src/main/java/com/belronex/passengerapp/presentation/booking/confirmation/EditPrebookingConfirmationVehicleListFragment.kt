/*
 * Vehicle list step for editing a prebooking: the shared base fragment draws the list, and the
 * view model loads it for one fleet.
 */
package com.belronex.passengerapp.presentation.booking.confirmation

import androidx.navigation.fragment.navArgs
import app.core.callbacks.VehicleListBaseFragment
import app.prebook.PreBookBaseViewModel
import app.prebook.VehicleListFragmentArgs

class EditPrebookingConfirmationVehicleListFragment :
    VehicleListBaseFragment<PreBookBaseViewModel>(PreBookBaseViewModel::class.java) {

    override fun initViews() {
        // The fleet id comes from the navigation arguments bundle.
        viewModel.load(navArgs<VehicleListFragmentArgs>().value.fleetId)
    }
}
