package com.belronex.passengerapp.presentation.payments.presentation

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import app.payments.AddCardFlowBaseActivity
import app.factory2.TipSelectionFactory

/**
 * Hosts the add card flow: its layout is the flow's navigation host, and the view model starts the
 * flow in it.
 */
class AddCardFlowActivity : AddCardFlowBaseActivity<TipSelectionFactory>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_card_flow)
        // Started once the navigation host is in place, so the flow can set its graph there.
        viewModel.loadScreen()
    }
}
