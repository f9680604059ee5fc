package com.belronex.passengerapp.presentation.booking.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import app.booking.address.AddressFragment as AddressBaseFragmentFirstVariant
import app.booking.address.AddressForOfferFragmentArgs
import app.booking.address.AddressViewModelFirstVariant
import app.booking.BookingDateTimeController

class AddressForOfferFragment :
    AddressBaseFragmentFirstVariant<AddressViewModelFirstVariant>(
        AddressViewModelFirstVariant::class.java
    ) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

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
        // The base call must run first, since it sets up viewModel and binding used below; its
        // returned view is ignored in favour of binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        // A complete selection (the toolbar's OK included) goes on to the offer, its addresses
        // stored first.
        viewModel.onSelectionComplete = {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.selectAddressUseCase.execute(viewModel.booking)
                viewModel.onPickupRequested()
            }
        }
        val args: AddressForOfferFragmentArgs by navArgs()
        // The focused field comes from the navigation arguments, so this fragment must be reached
        // through a destination that supplies them.
        viewModel.showAddressFields(args.focusedField)

        return binding.root
    }
}
