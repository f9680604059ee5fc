/*
 * Bottom sheet that shows actions for one credit card. It takes the card from its navigation
 * arguments and stores it on a CreditCardActionsViewModel that belongs to the hosting activity
 * rather than to the sheet.
 */
package com.belronex.passengerapp.presentation.payments.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import ui.viewmodel.BaseViewModelDialog as CreditCardActionsBaseFragment
import payment.cardactions.CreditCardActionsBottomSheetFragmentArgs
import payment.cardactions.CreditCardActionsViewModel

class CreditCardActionsBottomSheetFragment : CreditCardActionsBaseFragment<CreditCardActionsViewModel>(
    viewModelClass = CreditCardActionsViewModel::class.java
) {

    // The view model is taken from the hosting activity's store.
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: CreditCardActionsBottomSheetFragmentArgs by navArgs()
        // Because the view model is held by the activity, this card stays on that instance after
        // the sheet closes.
        viewModel.selectedCard = args.card
        // The card is assigned before super runs, so the base class's onViewCreated already sees
        // it.
        super.onViewCreated(view, savedInstanceState)
    }
}
