package com.belronex.passengerapp.presentation.payments.presentation

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import app.payments.EditCardFlowBaseActivity
import app.factory2.TipHistoryFactory

/**
 * Hosts the edit card flow: its layout is the flow's navigation host, and the view model starts
 * the flow in it.
 */
class EditCardFlowActivity : EditCardFlowBaseActivity<TipHistoryFactory>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_card_flow)
        // Started once the navigation host is in place, so the flow can set its graph there.
        viewModel.loadScreen()
    }
}
