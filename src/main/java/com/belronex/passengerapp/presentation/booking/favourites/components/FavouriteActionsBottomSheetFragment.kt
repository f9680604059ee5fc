package com.belronex.passengerapp.presentation.booking.favourites.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.favourites2.FavouriteActionsBottomSheetFragmentArgs as FavouriteActionsArguments
import ui.viewmodel.BaseViewModelDialog as ViewModelBottomSheetFragment
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel

class FavouriteActionsBottomSheetFragment : ViewModelBottomSheetFragment<FavouriteActionsViewModel>(
    FavouriteActionsViewModel::class.java,
) {
    /**
     * The view model lives in the activity store and is shared with the screen that opened this
     * sheet.
     */
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<FavouriteActionsArguments>()
        // Set before super.onViewCreated so the base fragment already sees the chosen favourite
        // when it sets up the view.
        viewModel.selectedFavourite = args.favourite
        super.onViewCreated(view, savedInstanceState)
        // A finished delete posts its dismiss, which closes the sheet; the view model outlives
        // the sheet, so a dismiss it already held when the sheet opened is not this sheet's.
        val earlier = viewModel.dismissEvents.value
        viewModel.dismissEvents.observe(viewLifecycleOwner) { if (it !== earlier) dismiss() }
    }
}
