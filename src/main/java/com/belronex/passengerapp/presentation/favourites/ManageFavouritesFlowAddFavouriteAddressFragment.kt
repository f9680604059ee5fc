/*
 * Drives the address step of the manage-favourites flow with its own argument and factory types.
 * setUpScreen sets the favourite type from the navigation arguments on the base class's viewModel,
 * and createPresenter returns the activity-scoped view model.
 */
package com.belronex.passengerapp.presentation.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.favourites.AddFavouriteConfirmViewModelFactory
import app.favourites.ManageAddressFragmentBase
import app.favourites.ManageFavouritesAddressFragmentArgs
import app.favourites.FavouriteAddressViewModelFactoryAlt
import app.favourite.address.FavouriteAddressBaseViewModel

class ManageFavouritesFlowAddFavouriteAddressFragment :
    ManageAddressFragmentBase<AddFavouriteConfirmViewModelFactory>(AddFavouriteConfirmViewModelFactory::class.java) {
    // Activity-scoped view model, returned as the presenter
    private val favouriteAddressViewModel by activityViewModels<FavouriteAddressViewModelFactoryAlt>()

    override fun setUpScreen() {
        // The arguments are resolved lazily, when favouriteType is first read.
        val args by navArgs<ManageFavouritesAddressFragmentArgs>()
        viewModel.setFavouriteType(args.favouriteType)
    }

    override fun createPresenter(): FavouriteAddressBaseViewModel {
        return favouriteAddressViewModel
    }
}
