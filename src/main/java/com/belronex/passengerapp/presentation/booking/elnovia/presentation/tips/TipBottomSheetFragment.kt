package com.belronex.passengerapp.presentation.booking.elnovia.presentation.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.hilt.tips.Hilt_TipBottomSheetFragment
import app.tips.SetTipBookingViewModel
import app.tips.settip.SetTipBaseViewModel

/**
 * The bottom sheet for setting the tip of the ride in progress. Its view model comes from the
 * fragment component's tip provider (the in-ride tip view model).
 */
class TipBottomSheetFragment :
    Hilt_TipBottomSheetFragment<SetTipBaseViewModel>(SetTipBaseViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                TipBottomSheetScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the saved tip into the field once the view exists, and counts the page view.
        viewModel.load()
        (viewModel as? SetTipBookingViewModel)?.onTrackPageView()
    }
}
