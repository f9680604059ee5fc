/*
 * Shows the pairing destination screen through its base fragment and reloads that screen's view
 * model whenever the injected favourite actions view model emits a dismiss event. The injected
 * instance can be read and written under two property names that share one backing field. The
 * content gets a fixed top padding.
 */
package com.belronex.passengerapp.presentation.booking.pairing.finalization.destination

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import app.passenger.theme.Dimens
import javax.inject.Inject
import pairing.PairingDestinationViewModel
import pairing.ViewModelFragmentBase

class PairingDestinationFragment : ViewModelFragmentBase<PairingDestinationViewModel>(PairingDestinationViewModel::class.java) {

    @Inject
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * The activity's shared address view model, as the fragment component hands it over; this
     * screen reads it as [favouriteActionsViewModel].
     */
    var sharedAddressViewModel: FavouriteActionsViewModel
        get() = favouriteActionsViewModel
        set(value) {
            // Writes through to the injected field, so both names always return the same instance.
            favouriteActionsViewModel = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered before the base view is built and bound to the view lifecycle, so the
        // observer ends with the view; the lateinit field must be injected by now or this access
        // throws.
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) {
            // Refreshes only when take() yields a non-null value.
            if (it.take() != null) {
                viewModel.refresh()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @get:SuppressLint("ModifierFactoryExtensionFunction")
    override val contentModifier: Modifier
        get() = Modifier.padding(top = Dimens.dimension67)
}
