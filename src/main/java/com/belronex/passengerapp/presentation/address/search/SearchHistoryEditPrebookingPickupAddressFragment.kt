/*
 * Prebooking pickup-address search screen that refreshes its own view model whenever the
 * activity-scoped favourite-actions view model emits a dismiss event. It receives only a factory,
 * through sharedAddressViewModelFactory, and activityViewModels builds or reuses the model lazily
 * on first access. The factory must therefore be set before onCreateView runs. The content is
 * padded from the top by a theme dimension.
 */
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
import app.address.prebooking.HiltPickupAddressFragment
import app.address.prebooking.SearchHistoryEditPrebookingPickupAddressViewModel
import app.passenger.theme.Dimens

class SearchHistoryEditPrebookingPickupAddressFragment :
    HiltPickupAddressFragment<SearchHistoryEditPrebookingPickupAddressViewModel>(
        SearchHistoryEditPrebookingPickupAddressViewModel::class.java
    ) {

    lateinit var favouriteActionsViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>

    /**
     * The factory of the activity's shared address view model, as the fragment component hands
     * it over; this screen keeps it as [favouriteActionsViewModelFactory].
     */
    var sharedAddressViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>
        get() = favouriteActionsViewModelFactory
        set(value) {
            favouriteActionsViewModelFactory = value
        }
    /**
     * Resolved on first read against the activity's ViewModelStore, so fragments of the same
     * activity share one instance. The factory is used only if none exists yet.
     */
    private val favouriteActionsViewModel: FavouriteActionsViewModel by activityViewModels {
        favouriteActionsViewModelFactory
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
        // Observed for the view's lifetime; a null take() result skips the refresh.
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
