package com.belronex.passengerapp.presentation.profile.presentation

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import profile.CardsViewModel

/**
 * Hosts the profile flow: its layout is the flow's navigation host, and the view model starts the
 * flow in it.
 */
class ProfileActivity : BaseProfileActivity<CardsViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Started once the navigation host is in place, so the flow can set its graph there.
        viewModel.loadScreen()
    }
}
