/*
 * Inflates the settings layout through data binding and binds the inherited view model with this
 * activity as lifecycle owner. It then asks the view model to load the screen.
 */
package com.belronex.passengerapp.presentation.settings.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.binding.FrameLayoutBaseBinding
import com.apcurium.MK.ACTaxi.R
import app.factory.AppViewModelFactory
import app.factory.HiltSettingsActivity

class SettingsActivity : HiltSettingsActivity<AppViewModelFactory>() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FrameLayoutBaseBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, null, false) as FrameLayoutBaseBinding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)


        viewModel.loadScreen()
    }
}
