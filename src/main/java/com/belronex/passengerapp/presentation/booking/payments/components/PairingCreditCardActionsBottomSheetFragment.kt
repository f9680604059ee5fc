/*
 * Opens card actions for the card given by navigation, storing that card on the view model before
 * the base class handles view creation.
 */
package com.belronex.passengerapp.presentation.booking.payments.components

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelStore
import app.bootstrap.MainApplication
import app.injection.payments.PairingCreditCardActionsBottomSheetFragmentArgs
import app.injection.payments.PairingCreditCardActionsSheetBase

class PairingCreditCardActionsBottomSheetFragment :
    PairingCreditCardActionsSheetBase<MainApplication>(MainApplication::class.java) {

    /**
     * Returns the activity's store, so a view model taken from it is shared at activity scope
     * rather than owned by this sheet.
     */
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must precede the super call so the base already sees the selected card.
        viewModel.selectedCard = navArgs<PairingCreditCardActionsBottomSheetFragmentArgs>().value.card

        super.onViewCreated(view, savedInstanceState)
    }
}
