/*
 * Hosts the add-favourite flow: creation inflates the data-binding layout, makes this activity its
 * lifecycle owner, binds and shows it, then asks the view model to load the screen.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.belronex.passengerapp.presentation.favourites.presentation.BaseAddFavouriteFlowActivity as BaseViewModelActivity
import binding.AddFavouriteFlowBinding
import com.apcurium.MK.ACTaxi.R
import app.favourites.FavouriteAddressViewModelFactory

class AddFavouriteFlowActivity : BaseViewModelActivity<FavouriteAddressViewModelFactory>() {

    lateinit var binding: AddFavouriteFlowBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window neither resizes nor pans when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_favourite_flow, null, false)
        binding.lifecycleOwner = this
        @Suppress("UNUSED_VARIABLE")
        val vm = viewModel
        binding.bindContent()
        setContentView(binding.root)
        // Runs after setContentView, so loading starts with the layout already shown.
        viewModel.loadScreen()
    }

}
