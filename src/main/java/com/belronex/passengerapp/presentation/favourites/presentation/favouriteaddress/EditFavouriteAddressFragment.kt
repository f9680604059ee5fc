package com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress

import androidx.fragment.app.activityViewModels
import app.favourite.BaseFavouriteAddressFragment
import app.favourite.EditFavouriteAddressViewModel
import app.favourite.address.FavouriteAddressBaseViewModel
import app.favourites.FavouriteAddressViewModelFactoryAlt

/**
 * Address search for a favourite being edited. The address picked here is written into the
 * favourite held by the edit flow's activity-scoped view model, the one the edit screen filled.
 */
class EditFavouriteAddressFragment :
    BaseFavouriteAddressFragment<EditFavouriteAddressViewModel>(EditFavouriteAddressViewModel::class.java) {

    // Shared with the edit screen of the same activity, which put the favourite in it.
    private val flowViewModel by activityViewModels<FavouriteAddressViewModelFactoryAlt>()

    override fun setUpScreen() {
        // The search hint follows the type of the favourite being edited.
        viewModel.setFavouriteType(flowViewModel.favourite.value?.type)
        super.setUpScreen()
    }

    override fun createPresenter(): FavouriteAddressBaseViewModel {
        return flowViewModel
    }
}
