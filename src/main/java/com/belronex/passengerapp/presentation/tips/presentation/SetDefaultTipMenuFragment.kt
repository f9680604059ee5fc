package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.settip.SetDefaultTipMenuViewModel
import app.tips2.HiltDefaultTipFragmentBase
import app.tips3.TipsScreen

/**
 * The menu of default tips, from which the user picks the one applied to new rides.
 */
class SetDefaultTipMenuFragment :
    HiltDefaultTipFragmentBase<SetDefaultTipMenuViewModel>(SetDefaultTipMenuViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                TipsScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the tips and counts the view on every showing of the screen.
        viewModel.refresh()
    }
}
