/*
 * Hosts the history flow. onCreate inflates the data-bound layout, gives it this activity as
 * lifecycle owner and the activity's view model, sets it as content and then asks the view model
 * to load the screen. Results delivered to the activity are passed on to the newest child fragment
 * of the navigation host.
 */
package com.belronex.passengerapp.presentation.history.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.binding.HistoryBaseBinding
import com.belronex.passengerapp.presentation.history.presentation.BaseHistoryActivity as BaseActivity
import history.HistoryActivityViewModel
import com.apcurium.MK.ACTaxi.R

class HistoryActivity : BaseActivity<HistoryActivityViewModel>() {
    lateinit var binding: HistoryBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_history,
            null, false
        )
        binding.apply {
            lifecycleOwner = this@HistoryActivity
            viewModel = this@HistoryActivity.viewModel
        }
        setContentView(binding.root)
        viewModel.loadScreen()
    }

    /**
     * Forwards the result to the fragment currently shown in the navigation host.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.activity_history_nav_host)
            ?.let { navHostFragment ->
                val currentFragment = navHostFragment.childFragmentManager.fragments.lastOrNull()
                currentFragment?.onActivityResult(requestCode, resultCode, data)
            }
    }
}
