package com.belronex.passengerapp.presentation.payments.presentation

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import app.payments.ManagePaymentMethodsFlowBaseActivity
import app.factory2.TipReceiptFactory

/**
 * Hosts the payment methods flow: its layout is the flow's navigation host, and the view model
 * starts the flow in it.
 */
class ManagePaymentMethodsFlowActivity : ManagePaymentMethodsFlowBaseActivity<TipReceiptFactory>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_payment_methods_flow)
        // Started once the navigation host is in place, so the flow can set its graph there.
        viewModel.loadScreen()
    }
}
