/*
 * Shows the call bottom sheet as a Compose screen backed by ElnoViaCallViewModel. onCreateView
 * hosts CallAlertScreen in a ComposeView. onViewCreated then gives the view model a support option
 * cell and starts loading the driver. Cancelling the sheet resets the view model. Both coroutines
 * run in viewModelScope, so they are tied to the view model's lifetime rather than to the
 * fragment's view.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.callalert.CallAlertScreen
import androidx.lifecycle.viewModelScope
import app.elnovia.calling.callSupport
import app.elnovia.calling.initDriver
import app.elnovia.calling.HiltElnoViaCallBottomSheetFragment
import app.elnovia.calling.ElnoViaCallViewModel
import app.ui.getStringResource
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ElnoViaCallBottomSheetFragment :
    HiltElnoViaCallBottomSheetFragment<ElnoViaCallViewModel>(
        ElnoViaCallViewModel::class.java,
    ) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CallAlertScreen(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // The cell's click handler only launches callSupport in viewModelScope, so a tap
            // returns at once and the work carries on even if the sheet's view is torn down.
            supportOptionState.postValue(
                CellModel(
                    title = getStringResource(R.string.call_support_option_input),
                    onClick = {
                        viewModelScope.launch {
                            // Tracks the support call and its outcome, then closes the sheet.
                            callSupport()
                        }
                    }
                )
            )
        }
        viewModel.apply {
            // Dispatchers.Main is named explicitly, so initDriver starts on the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                initDriver()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This override runs when the sheet is cancelled, for example by the back button, and not
        // on a plain dismiss.
        viewModel.reset()
    }
}
