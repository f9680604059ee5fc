package com.belronex.passengerapp.presentation.booking.customfields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.details.showResults
import app.passenger.theme.PassengerAppTheme
import customfields.CustomFieldDialogFragmentBase
import customfields.CustomFieldsViewModel

/**
 * The booking's custom fields form; the toolbar's OK action submits the fields and closes it.
 */
class CustomFieldDialogFragment :
    CustomFieldDialogFragmentBase<CustomFieldsViewModel>(CustomFieldsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    showResults(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the screen view each time the form is shown.
        viewModel.refresh()
    }
}
