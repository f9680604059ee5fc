package com.belronex.passengerapp.presentation.favourites.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.favourites.list.ConfirmDeleteAction
import app.favourites.list.FavouritesScreen
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseViewModelFragment
import dialog.OptionalDialog

/**
 * The list of the user's favourite addresses. A delete asked for on a row is confirmed in a
 * dialog first; the list's loading and error events go to the loader and dialogs every screen
 * shows.
 */
class FavouritesListFragment :
    BaseViewModelFragment<FavouritesListViewModel>(FavouritesListViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Handed on unread, so the base's loader and dialog observers take each event once.
        viewModel.loadingState.observe(viewLifecycleOwner) { event ->
            viewModel.pickerEvents.value = event
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            viewModel.errorDialogEvents.value = event
        }

        viewModel.deleteRequest.observe(viewLifecycleOwner) { event ->
            event.take()?.let { request ->
                // Confirming deletes the favourite; cancelling leaves the list unchanged.
                OptionalDialog(
                    context,
                    titleRes = R.string.favourite_dialog_title_remove,
                    messageRes = R.string.favourite_dialog_text_remove,
                    positiveButtonRes = R.string.generic_delete,
                    onPositive = ConfirmDeleteAction(this, request.favourite),
                    negativeButtonRes = R.string.dialog_button_cancel
                ).show()
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                FavouritesScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a favourite added or edited in another screen shows.
        viewModel.refresh()
    }
}
