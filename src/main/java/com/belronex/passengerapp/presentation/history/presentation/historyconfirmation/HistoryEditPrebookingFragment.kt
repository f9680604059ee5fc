/*
 * Edit-prebooking screen that starts a feature-status check through the view model once the base
 * class has set up its view.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.prebooking2.FeatureStatusHandler
import app.prebooking2.ViasFeatureStatusCoroutine
import booking.HiltPrebookingEditFragmentBase
import booking.HistoryViewModel
import kotlinx.coroutines.launch

class HistoryEditPrebookingFragment : HiltPrebookingEditFragmentBase<HistoryViewModel>(HistoryViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            val featureStatusHandler = FeatureStatusHandler(this)
            // FeatureStatusHandler and the view model are handed to ViasFeatureStatusCoroutine. It
            // is launched with no dispatcher, so it uses the scope's main-thread default, and it
            // starts again each time the view is created.
            viewModelScope.launch(
                block = ViasFeatureStatusCoroutine(
                    handler = featureStatusHandler,
                    historyViewModel = this
                )
            )
        }
    }
}
