/*
 * Prebooking destination-address search screen that refreshes its own view model whenever the
 * shared favourite-actions view model emits a dismiss event. The shared model is set from outside
 * through sharedAddressViewModel, which only writes the lateinit field. It must therefore be set
 * before onCreateView runs, because the observer is registered there. The content is padded from
 * the top by a theme dimension.
 */
package com.belronex.passengerapp.presentation.address.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import app.address.prebooking.HiltDestinationAddressFragment
import app.address.prebooking.SearchHistoryEditPrebookingDestinationAddressViewModel
import app.passenger.theme.Dimens

class SearchHistoryEditPrebookingDestinationAddressFragment :
    HiltDestinationAddressFragment<SearchHistoryEditPrebookingDestinationAddressViewModel>(
        SearchHistoryEditPrebookingDestinationAddressViewModel::class.java
    ) {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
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

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun getModifier() = Modifier.padding(
        top = Dimens.dimension65
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the observer goes away with the view. If take() returns
        // null, nothing is refreshed.
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) { event ->
            event.take()?.let {
                viewModel.refresh()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
