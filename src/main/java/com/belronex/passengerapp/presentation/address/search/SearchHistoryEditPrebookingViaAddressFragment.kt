package com.belronex.passengerapp.presentation.address.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import com.belronex.passengerapp.ViewModelFactory
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import app.address.prebooking.HiltViaAddressFragment
import app.address.prebooking.SearchHistoryEditPrebookingViaAddressViewModel
import app.passenger.theme.Dimens

/**
 * Address search for the via stop of a prebooking edited from the ride history; like the pickup
 * and destination searches, it refreshes its suggestions when a favourite action is dismissed.
 */
class SearchHistoryEditPrebookingViaAddressFragment :
    HiltViaAddressFragment<SearchHistoryEditPrebookingViaAddressViewModel>(
        SearchHistoryEditPrebookingViaAddressViewModel::class.java
    ) {

    /**
     * The factory of the activity's shared address view model; set by the fragment component
     * before onCreateView first reads [favouriteActionsViewModel].
     */
    lateinit var sharedAddressViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>

    /**
     * Scoped to the activity, so dismiss events of favourite actions elsewhere in that activity
     * reach this fragment.
     */
    private val favouriteActionsViewModel: FavouriteActionsViewModel by activityViewModels {
        sharedAddressViewModelFactory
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
        // Tied to the view lifecycle; each dismiss is handled once and triggers one refresh.
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) { event ->
            event.take()?.let {
                viewModel.refresh()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
