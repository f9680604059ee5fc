package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.settip.SetCustomTipMenuViewModel
import app.tips2.HiltCustomTipFragmentBase
import app.tips3.ViewModelScreen

/**
 * The form for a custom tip: the user types an amount or a percentage and saves it.
 */
class SetCustomTipMenuFragment :
    HiltCustomTipFragmentBase<SetCustomTipMenuViewModel>(SetCustomTipMenuViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                ViewModelScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the saved tip into the form once the view exists, and counts the page view.
        viewModel.load()
        viewModel.onTrackPageView()
    }
}
