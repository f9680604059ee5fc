/*
 * Bottom sheet of actions for one favourite taken from navigation arguments; its view model comes
 * from the host activity's store, so it is shared with other screens of that activity.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.favourites2.BaseFavouriteActionsBottomSheetFragment
import app.favourites2.FavouriteActionsBottomSheetFragmentArgs
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel

class FavouriteActionsBottomSheetFragment :
    BaseFavouriteActionsBottomSheetFragment<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: FavouriteActionsBottomSheetFragmentArgs by navArgs()
        // Placed before super.onViewCreated so the favourite is already set when the base setup
        // runs.
        viewModel.initFavourite(args.favourite)
        super.onViewCreated(view, savedInstanceState)
    }
}
