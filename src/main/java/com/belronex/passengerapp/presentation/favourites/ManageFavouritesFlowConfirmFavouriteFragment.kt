/*
 * Runs the confirm step of the manage-favourites flow. After the base class creates the view, the
 * favourite type and address from the navigation arguments are passed to the base class's
 * viewModel.
 */
package com.belronex.passengerapp.presentation.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.favourites.ManageConfirmFragmentBase
import app.favourites.ManageFavouritesConfirmFragmentArgs
import app.favourites.ManageFavouritesConfirmViewModelFactory

class ManageFavouritesFlowConfirmFavouriteFragment :
    ManageConfirmFragmentBase<ManageFavouritesConfirmViewModelFactory>(
        ManageFavouritesConfirmViewModelFactory::class.java
    ) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Calling super first means the details are set only once the base view exists, and that
        // view is returned unchanged.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val args by navArgs<ManageFavouritesConfirmFragmentArgs>()
        val viewModel = this.viewModel
        viewModel.setFavouriteDetails(args.favouriteType, args.favouriteAddress)
        return view
    }
}
