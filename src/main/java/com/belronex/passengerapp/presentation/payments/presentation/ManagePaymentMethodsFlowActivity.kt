package com.belronex.passengerapp.presentation.payments.presentation

import android.content.Intent
import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import app.payments.ManagePaymentMethodsFlowBaseActivity
import app.factory2.TipReceiptFactory

/**
 * Hosts the payment methods flow: its layout is the flow's navigation host, and the view model
 * starts the flow in it. Activity results (the card processor's confirmation of a card added in
 * the flow) go on to the flow's current screen, as the add card flow's activity hands them on.
 */
class ManagePaymentMethodsFlowActivity : ManagePaymentMethodsFlowBaseActivity<TipReceiptFactory>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_payment_methods_flow)
        // Started once the navigation host is in place, so the flow can set its graph there.
        viewModel.loadScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host)
            ?.childFragmentManager?.fragments?.lastOrNull()
            ?.onActivityResult(requestCode, resultCode, data)
    }
}
