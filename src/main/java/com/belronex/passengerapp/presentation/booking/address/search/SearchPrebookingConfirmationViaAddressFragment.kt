/*
 * Hosts the screen for picking a via address on a prebooking, with the layout and behaviour coming
 * from PrebookingViaFragmentBase. Setup seeds the view model with the via id from the navigation
 * arguments and loads that address. Dismiss events from the favourite actions view model make the
 * view model refresh, which keeps the list in step after a favourite sheet closes.
 */
package com.belronex.passengerapp.presentation.booking.address.search

import app.booking.addresssearch.PrebookingViaFragmentBase
import app.booking.addresssearch.SearchPrebookingConfirmationViaAddressViewModel
import app.booking.addresssearch.ViaIdArgs
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import javax.inject.Inject
import app.passenger.theme.Dimens

class SearchPrebookingConfirmationViaAddressFragment :
    PrebookingViaFragmentBase<SearchPrebookingConfirmationViaAddressViewModel>(
        SearchPrebookingConfirmationViaAddressViewModel::class.java
    ) {

    /**
     * Also the backing storage for sharedAddressViewModel, so setting either replaces both; it
     * must be assigned before onCreateView reads it.
     */
    @Inject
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

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun getModifier(): Modifier = Modifier.padding(top = Dimens.dimension67)

    override fun setUpScreen() {
        // Set before loadInitialAddress so the load starts with the via id already in place.
        viewModel.addressText = navArgs<ViaIdArgs>().value.viaId
        viewModel.loadInitialAddress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subscribed before super builds the view and tied to the view lifecycle, so it stops with
        // the view; refresh only runs when take() yields a non-null value.
        favouriteActionsViewModel.dismissEvents.observe(this.viewLifecycleOwner) { result ->
            result.take()?.let { viewModel.refresh() }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
