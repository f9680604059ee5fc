/*
 * Edit-card screen of the add-card flow, built on the shared base with TipAmountFactory. Its
 * initial state selects the payment method whose id arrives in the navigation arguments.
 */
package com.belronex.passengerapp.presentation.payments

import androidx.navigation.fragment.navArgs
import app.factory2.EditCardFlowEditCardBaseFragment
import cardflow.EditCardFlowEditCardFragmentArgs
import app.factory2.TipAmountFactory

class EditCardFlowEditCardFragment : EditCardFlowEditCardBaseFragment<TipAmountFactory>(
    TipAmountFactory::class.java
) {

    override fun loadInitialState() {
        val args: EditCardFlowEditCardFragmentArgs by navArgs()
        viewModel.selectPaymentMethod(args.paymentMethodId)
    }
}
