/*
 * Shows a prebooking confirmation destination address search built by its base class and couples
 * it to the activity's shared favourite-actions model, so that each dismiss event from that model
 * refreshes this screen's view model. onCreateView attaches this observer before delegating view
 * creation, so the shared model must already be injected by then.
 */
package com.belronex.passengerapp.presentation.booking.address.search

import app.booking.addresssearch.PrebookingDestinationFragmentBase
import app.booking.addresssearch.SearchPrebookingConfirmationDestinationAddressViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import app.passenger.theme.Dimens

class SearchPrebookingConfirmationDestinationAddressFragment :
    PrebookingDestinationFragmentBase<SearchPrebookingConfirmationDestinationAddressViewModel>(
        SearchPrebookingConfirmationDestinationAddressViewModel::class.java
    ) {

    /**
     * Lateinit: it must be set, here or through sharedAddressViewModel, before onCreateView, or
     * the read throws.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * The activity's shared address view model, as the fragment component hands it over; this
     * screen reads it as [favouriteActionsViewModel].
     */
    var sharedAddressViewModel: FavouriteActionsViewModel
        get() = favouriteActionsViewModel
        set(value) {
            favouriteActionsViewModel = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) {
            // A null result from take() skips the refresh.
            it.take() ?: return@observe
            viewModel.refresh()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun getModifier(): Modifier {
        // Pads the base class's content from the top by a fixed theme dimension.
        return Modifier.padding(top = Dimens.dimension67)
    }
}
