package com.belronex.passengerapp.presentation.booking.elnovia.presentation.tips

import addcard.ToolbarScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.passenger.theme.PassengerAppTheme
import app.tips.settip.SetTipBaseViewModel
import app.tips3.SubmitBar
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel

/**
 * The in-ride tip sheet: the toolbar, then the tip field with its save button under it, drawn
 * from the tip view model's states.
 */
@Composable
fun TipBottomSheetScreen(viewModel: SetTipBaseViewModel) {
    // Each initial value is shown until the LiveData emits: not loading, no content, no error,
    // an empty toolbar and a save button with an empty title.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarModel())
    val submitButton by viewModel.footerState.observeAsState(PrimaryButtonModel(""))
    // The field is a Compose state already, so it needs no initial value.
    val tipFieldValue by viewModel.tipFieldValue

    PassengerAppTheme {
        ToolbarScaffold(
            isLoading = isLoading,
            showContent = isContent,
            isError = isError,
            toolbar = toolbar,
        ) {
            SubmitBar(
                submitButton = submitButton,
                tipFieldValue = tipFieldValue,
                onValueChange = viewModel::entryFieldUpdated,
            )
        }
    }
}
