/*
 * Fees tooltip sheet that reads the pricing navigation argument once its view exists and starts
 * FeesInitializeCoroutine for the view model on the IO dispatcher.
 */
package com.belronex.passengerapp.presentation.history.presentation.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.fees2.FeesErrorHandler
import app.fees2.FeesInitializeCoroutine
import app.fees2.FeesTooltipBottomSheetFragmentArgs
import app.fees2.FeesTooltipViewModel
import androidx.navigation.fragment.navArgs
import app.fees2.Hilt_FeesTooltipBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeesTooltipBottomSheetFragment : Hilt_FeesTooltipBottomSheetFragment<FeesTooltipViewModel>(FeesTooltipViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: FeesTooltipBottomSheetFragmentArgs by navArgs()
        viewModel.apply {
            // The job lives in the view model's scope, not the view's lifecycle, and
            // FeesErrorHandler runs when it ends, whether it completed, failed or was cancelled.
            viewModelScope.launch(
                Dispatchers.IO,
                block = { FeesInitializeCoroutine(this@apply, args.pricing).initialize() }
            ).invokeOnCompletion(FeesErrorHandler(this))
        }
    }
}
