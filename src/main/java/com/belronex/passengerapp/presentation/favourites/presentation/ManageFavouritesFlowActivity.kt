/*
 * Hosts the manage-favourites flow, typed on the alternate favourite address factory, with startup
 * in a fixed order: inflate the base binding, attach the lifecycle, bind, show, then load.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.belronex.passengerapp.presentation.favourites.presentation.BaseManageFavouritesFlowActivity as BaseFlowActivity
import app.ui.binding.ActivityBaseBinding
import com.apcurium.MK.ACTaxi.R
import app.favourites.FavouriteAddressViewModelFactoryAlt

class ManageFavouritesFlowActivity : BaseFlowActivity<FavouriteAddressViewModelFactoryAlt>() {

    lateinit var binding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_manage_favourites_flow, null, false)
        // Needed before bindContent so LiveData in layout expressions is observed against this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        @Suppress("UNUSED_VARIABLE") val vm = viewModel
        binding.bindContent()

        setContentView(binding.root)
        // Loading is the last step, after the root view is set.
        viewModel.loadScreen()
    }
}
