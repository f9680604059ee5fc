/*
 * Drives the address step of the add-favourite flow. setUpScreen copies the favourite type from
 * the navigation arguments into the base class's viewModel, while createPresenter hands the base
 * class a separate view model held at activity scope.
 */
package com.belronex.passengerapp.presentation.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.favourites.AddFavouriteAddressFragmentArgs
import app.favourites.AddFavouriteAddressFragmentBase
import app.favourites.AddFavouriteViewModelFactory
import app.favourites.FavouriteAddressViewModelFactory
import app.favourite.address.FavouriteAddressBaseViewModel

class AddFavouriteFlowAddFavouriteAddressFragment :
    AddFavouriteAddressFragmentBase<AddFavouriteViewModelFactory>(AddFavouriteViewModelFactory::class.java) {
    // Activity-scoped view model, returned as the presenter
    private val favouriteAddressViewModel by activityViewModels<FavouriteAddressViewModelFactory>()

    override fun setUpScreen() {
        // The delegate reads the fragment's arguments bundle lazily, so it is resolved only when
        // favouriteType is read on the next line.
        val args by navArgs<AddFavouriteAddressFragmentArgs>()
        viewModel.setFavouriteType(args.favouriteType)
    }

    override fun createPresenter(): FavouriteAddressBaseViewModel {
        return favouriteAddressViewModel
    }
}
