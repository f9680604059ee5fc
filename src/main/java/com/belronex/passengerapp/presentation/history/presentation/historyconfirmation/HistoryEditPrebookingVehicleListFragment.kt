/*
 * Vehicle list for editing a prebooking, loaded for one fleet.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import androidx.navigation.fragment.navArgs
import booking.HiltVehicleListFragmentBase
import booking.HistoryEditPrebookingVehicleListFragmentArgs
import booking.PrebookingListViewModel

class HistoryEditPrebookingVehicleListFragment :
    HiltVehicleListFragmentBase<PrebookingListViewModel>(PrebookingListViewModel::class.java) {

    override fun initViews() {
        val args: HistoryEditPrebookingVehicleListFragmentArgs by navArgs()
        // The fleetId navigation argument picks the fleet, and load runs each time the base calls
        // initViews.
        viewModel.load(args.fleetId)
    }
}
