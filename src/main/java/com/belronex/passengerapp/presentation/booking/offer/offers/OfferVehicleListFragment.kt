/*
 * Shows the offer vehicle list: when views are set up it reads the fleet id from the navigation
 * args and loads that fleet.
 */
package com.belronex.passengerapp.presentation.booking.offer.offers

import androidx.navigation.NavArgsLazy
import app.offer.vehiclelist.OfferVehicleListFragmentArgs
import app.offer.vehiclelist.OfferVehicleListViewModel
import app.offer.vehiclelist.OfferVehicleListFragmentBase

class OfferVehicleListFragment : OfferVehicleListFragmentBase<OfferVehicleListViewModel>(
    OfferVehicleListViewModel::class.java) {

    override fun initViews() {
        // Missing fragment arguments throw IllegalStateException here, through
        // OfferVehicleListArguments.
        val args = NavArgsLazy(OfferVehicleListFragmentArgs::class, OfferVehicleListArguments(this)).value
        viewModel.load(args.fleetId)
    }
}
