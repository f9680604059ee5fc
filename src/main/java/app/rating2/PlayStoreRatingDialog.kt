/*
 * Dialog asking whether to rate the app in the store. It is built from OptionalDialog with Yes and
 * No buttons and a cancel handler. Each button first calls a view-model hook, which in
 * PlayStoreRatingViewModel only sends analytics. It then launches the matching store action on the
 * IO dispatcher in the view model's scope. Dismissal always launches PlayStoreRatingOnDismiss.
 */
package app.rating2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BaseDialogFragment as BaseViewModelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dialog.OptionalDialog

@Suppress("FunctionParameterNaming")
abstract class PlayStoreRatingDialog<T : RatingViewModel>(
    viewModelClass : Class<T>
) : BaseViewModelFragment<T>(viewModelClass) {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = OptionalDialog(
            context,
            getString(R.string.appRating_dialog_title_appRating),
            message = getString(R.string.appRating_dialog_text_appRating),
            positiveButton = getString(R.string.appRating_dialog_button_yes),
            onPositive = {
                with(viewModel) {
                    // The Yes button maps to the neutral hook, which PlayStoreRatingViewModel
                    // tracks as YesSelected.
                    onNeutralAction()
                    viewModelScope.launch(Dispatchers.IO) {
                        PlayStoreRatingPositiveAction(this@with)()
                    }
                }
            },
            negativeButton = getString(R.string.appRating_dialog_button_no),
            onNegative = {
                with(viewModel) {
                    // The No button maps to the positive hook, which PlayStoreRatingViewModel
                    // tracks as NoSelected.
                    onPositiveAction()
                    viewModelScope.launch(Dispatchers.IO) {
                        PlayStoreRatingNegativeAction(this@with)()
                    }
                }
            },
            onCancel = {
                viewModel.onNegativeAction()
            },
        )

        // If OptionalDialog produced no dialog, the fragment dismisses itself and returns the base
        // dialog, so onCreateDialog still returns a Dialog.
        return dialog.dialog ?: run {
            dismiss()
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The store write is launched in viewModelScope before the base dismiss runs.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PlayStoreRatingOnDismiss(viewModel)()
        }
        super.onDismiss(dialog)
    }
}
