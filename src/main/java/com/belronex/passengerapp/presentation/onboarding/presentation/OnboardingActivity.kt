/*
 * Hosts onboarding through a data-binding layout. It inflates the layout, binds this activity and
 * the inherited view model, sets the binding's root as content, then calls start on the view
 * model.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.binding.ConstraintBaseBinding
import com.apcurium.MK.ACTaxi.R
import app.onboarding.BaseOnboardingActivity
import onboarding.OnboardingViewModel

class OnboardingActivity : BaseOnboardingActivity<OnboardingViewModel>() {

    lateinit var binding: ConstraintBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_onboarding, null, false)
        binding.apply {
            // Data binding needs a lifecycle owner before LiveData expressions in the layout can
            // update the views.
            lifecycleOwner = this@OnboardingActivity
            viewModel = this@OnboardingActivity.viewModel
        }
        setContentView(binding.root)
        viewModel.start()
    }
}
