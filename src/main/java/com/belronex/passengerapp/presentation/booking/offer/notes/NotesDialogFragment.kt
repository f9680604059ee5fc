/*
 * Shows notes in a dialog whose content is a Compose NotesScreen over NotesViewModel. Creating the
 * view starts the notes load on the main dispatcher, each resume calls refresh, and cancelling the
 * dialog calls reset.
 */
package com.belronex.passengerapp.presentation.booking.offer.notes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.booking.details.NotesScreen
import androidx.lifecycle.viewModelScope
import injection.notes.HiltNotesDialogFragment
import injection.notes.LoadNotesCoroutine
import injection.notes.NotesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesDialogFragment : HiltNotesDialogFragment<NotesViewModel>(NotesViewModel::class.java) {

    override fun getTheme() = dialogTheme()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The load runs in viewModelScope, so it is tied to the view model rather than the view;
        // each call of onCreateView launches another load.
        viewModel.viewModelScope.launch(Dispatchers.Main, block = LoadNotesCoroutine(viewModel))
        // ADJUST_RESIZE makes the dialog window resize when the soft keyboard opens instead of
        // letting the keyboard cover it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireContext()).apply {
            setContent {
                NotesScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs on back press or outside tap, not on a plain dismiss, so reset happens
        // only in those cases.
        viewModel.reset()
    }
}
