package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import app.tips2.HiltTipsActivityBase
import app.tips2.TipDetailsFactory

/**
 * Hosts the tips flow: its layout is the flow's navigation host, and the view model starts the
 * flow in it.
 */
class TipsActivity : HiltTipsActivityBase<TipDetailsFactory>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tips)
        // Started once the navigation host is in place, so the flow can set its graph there.
        viewModel.loadScreen()
    }
}
