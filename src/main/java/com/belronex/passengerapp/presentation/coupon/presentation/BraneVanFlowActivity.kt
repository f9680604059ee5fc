/*
 * Hosts the coupon-management flow screen. onCreate inflates the data-binding layout, makes this
 * activity the lifecycle owner and binds the inherited viewModel. It then sets the binding root as
 * content and asks the view model to load the screen.
 */
package com.belronex.passengerapp.presentation.coupon.presentation

import com.belronex.passengerapp.presentation.coupon.presentation.BaseBraneVanFlowActivity as BaseActivity
import coupons.ManageCouponsViewModel as FlowViewModel
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import bindings.ActivityManageCouponsFlowBinding
import com.apcurium.MK.ACTaxi.R

class BraneVanFlowActivity : BaseActivity<FlowViewModel>() {

    lateinit var binding: ActivityManageCouponsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with a null parent because setContentView attaches the root
        // afterwards.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_manage_coupons_flow,
            null,
            false
        )

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        setContentView(binding.root)

        viewModel.loadScreen()
    }
}
