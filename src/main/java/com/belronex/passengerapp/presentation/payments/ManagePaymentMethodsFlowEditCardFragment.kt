/*
 * Edit-card screen of the manage-payment-methods flow, built on the shared base with
 * TipPaymentFactory. On loading its initial state, it selects the payment method named by the
 * navigation argument paymentMethodId.
 */
package com.belronex.passengerapp.presentation.payments

import androidx.navigation.fragment.navArgs
import app.factory2.ManagePaymentMethodsEditCardBaseFragment
import cardflow.ManagePaymentMethodsFlowEditCardFragmentArgs
import app.factory2.TipPaymentFactory

class ManagePaymentMethodsFlowEditCardFragment : ManagePaymentMethodsEditCardBaseFragment<TipPaymentFactory>(
    TipPaymentFactory::class.java
) {

    override fun loadInitialState() {
        val args: ManagePaymentMethodsFlowEditCardFragmentArgs by navArgs()
        viewModel.selectPaymentMethod(args.paymentMethodId)
    }
}
