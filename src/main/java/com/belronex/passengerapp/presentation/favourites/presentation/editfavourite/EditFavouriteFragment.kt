/*
 * Compose-based screen for editing or deleting one favourite. On view creation it wires two
 * view-model event streams to toasts and a delete-confirmation dialog. It then loads the favourite
 * from navigation arguments into both its own view model and the activity-scoped flow view model,
 * and returns a themed ComposeView. Every resume then refreshes the data.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.editfavourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.FavouriteDeletedFeedback
import com.belronex.passengerapp.FavouriteSavedFeedbackEvent
import dialog.OptionalDialog
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseViewModelFragment
import app.favourites.edit.DeleteConfirmAction
import app.favourites.edit.DeleteSuccessEvent
import app.favourites.edit.EditFavouriteFragmentArgs
import app.favourites.edit.EditFavouriteViewModel
import app.favourites.edit.SaveSuccessEvent
import favouritescreens.EditFavouriteScreen
import app.favourites.FavouriteAddressViewModelFactoryAlt
import toast.ToastHelper.show as showToast
import app.passenger.theme.PassengerAppTheme

class EditFavouriteFragment : BaseViewModelFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    /**
     * Scoped to the host activity, so the selection made here is visible to the rest of the flow.
     */
    private val flowViewModel by activityViewModels<FavouriteAddressViewModelFactoryAlt>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Observers are tied to viewLifecycleOwner; a null from take() is skipped, and toasts are
        // dropped when the fragment has no context.
        viewModel.completionEvent.observe(viewLifecycleOwner) { event ->
            event.take()?.let { handled ->
                when (handled) {
                    is SaveSuccessEvent ->
                        context?.let {
                            showToast(it, FavouriteSavedFeedbackEvent)
                        }
                    is DeleteSuccessEvent ->
                        context?.let {
                            showToast(it, FavouriteDeletedFeedback)
                        }
                }
            }
        }

        viewModel.deleteRequestEvent.observe(viewLifecycleOwner) { event ->
            event.take()?.let {
                // The positive button runs DeleteConfirmAction built with this fragment; no
                // negative action is given.
                OptionalDialog(
                    context,
                    titleRes = R.string.favourite_dialog_title_remove,
                    messageRes = R.string.favourite_dialog_text_remove,
                    positiveButtonRes = R.string.generic_delete,
                    onPositive = DeleteConfirmAction(this),
                    negativeButtonRes = R.string.dialog_button_cancel
                ).show()
            }
        }

        val args: EditFavouriteFragmentArgs by navArgs()
        // Both loads run on every view creation, such as a return from the back stack, not only
        // the first.
        viewModel.loadData(args.favourite)
        flowViewModel.onFavouriteSelected(args.favourite)

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    EditFavouriteScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, right after loadData in onCreateView.
        viewModel.refresh()
    }
}
