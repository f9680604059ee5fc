/*
 * Runs the confirm step of the add-favourite flow, passing the favourite type and address from the
 * navigation arguments to the base class's viewModel each time the view is created.
 */
package com.belronex.passengerapp.presentation.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.favourites.ConfirmFavouriteFragmentArgs
import app.favourites.ConfirmFavouriteFragmentBase
import app.favourites.ManageFavouritesViewModelFactory

class AddFavouriteFlowConfirmFavouriteFragment :
    ConfirmFavouriteFragmentBase<ManageFavouritesViewModelFactory>(ManageFavouritesViewModelFactory::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is built first, and that same view is returned after the details are set.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val args by navArgs<ConfirmFavouriteFragmentArgs>()
        val viewModel = this.viewModel
        viewModel.setFavouriteDetails(args.favouriteType, args.favouriteAddress)
        return view
    }
}
