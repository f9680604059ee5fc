/*
 * Connects a ScreenViewModel's one-shot event streams to the UI: error and info dialog events open
 * dialogs, sheet events open a confirmation dialog chosen by the event's type, and permission
 * events show a toast. Each observer is tied to the given lifecycle owner, so LiveData delivers
 * events only while that owner is active. Every event is consumed with take() before the context
 * is checked, so with a null context the event is used up and nothing appears.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BaseDialogError
import com.belronex.passengerapp.BooleanCallbackAdapter
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.DialogPositiveActionInvoker
import com.belronex.passengerapp.DismissCallbackInvoker
import com.belronex.passengerapp.NegativeActionInvoker
import com.belronex.passengerapp.PositiveActionInvoker
import com.belronex.passengerapp.PositiveActionInvoker3
import com.belronex.passengerapp.PrimaryActionInvoker
import com.belronex.passengerapp.PrimaryCallbackInvoker
import com.belronex.passengerapp.ResultCallbackInvoker
import com.belronex.passengerapp.SecondaryActionInvoker
import com.belronex.passengerapp.SecondaryCallbackInvoker
import com.belronex.passengerapp.ShownCallbackInvoker
import com.belronex.passengerapp.TertiaryActionInvoker
import com.belronex.passengerapp.TertiaryCallbackInvoker
import com.belronex.passengerapp.showDialog
import dialog.OptionalDialog
import toast.ToastHelper

fun ScreenViewModel.bindDialogs(context: Context?, lifecycleOwner: LifecycleOwner) {
    // Error dialog events go to the Context.showDialog extension; a null from take() means the
    // event was already handled, and it is skipped.
    errorDialogEvents.observe(lifecycleOwner) { event ->
        event.take()?.let { dialogEvent ->
            context?.showDialog(dialogEvent)
        }
    }

    infoDialogEvents.observe(lifecycleOwner) { event ->
        event.take()?.let { dialogEvent ->
            context?.let {
                // The positive button falls back to the OK string when the event gives none; each
                // callback is an invoker object wrapping the same event.
                OptionalDialog(
                    context = it,
                    title = dialogEvent.titleString,
                    titleRes = dialogEvent.titleRes,
                    message = dialogEvent.messageString,
                    messageRes = dialogEvent.messageRes,
                    positiveButtonRes = dialogEvent.positiveButtonRes ?: R.string.dialog_button_ok,
                    onPositive = PositiveActionInvoker(dialogEvent),
                    negativeButtonRes = dialogEvent.negativeButtonRes,
                    onNegative = NegativeActionInvoker(dialogEvent),
                    onShow = PrimaryCallbackInvoker(dialogEvent),
                    secondaryCallback = SecondaryCallbackInvoker(dialogEvent),
                    onCancel = TertiaryCallbackInvoker(dialogEvent),
                ).show()
            }
        }
    }

    // Sheet events pick their dialog by runtime type; an event that is neither a BaseDialogError
    // nor a DialogEvent shows nothing, since the when has no else branch.
    sheetEvents.observe(lifecycleOwner) { event ->
        event.take()?.let { errorActions ->
            val okRes = R.string.dialog_button_ok
            when {
                // This branch is checked first, so an object of both types gets the checkbox
                // dialog; the checkbox label falls back to OK when iconResId is null.
                errorActions is BaseDialogError<*> -> context?.let {
                    // The dialog is built and shown in one step; if its dialog property is null,
                    // nothing is shown.
                    CheckBoxConfirmationDialog(
                        context = it,
                        iconResId = errorActions.imageResId,
                        messageResId = errorActions.subtitleResId,
                        title = errorActions.title,
                        titleResId = errorActions.titleResId,
                        message = errorActions.message,
                        checkBoxTextResId = errorActions.iconResId ?: okRes,
                        positiveResId = errorActions.buttonTextResId,
                        negativeResId = errorActions.messageResId,
                        positiveAction = BooleanCallbackAdapter(errorActions as BaseDialogError<Boolean>),
                        negativeAction = PositiveActionInvoker3(errorActions),
                        cancelAction = DialogPositiveActionInvoker(errorActions),
                        dismissListener = ShownCallbackInvoker(errorActions),
                        dismissAction = DismissCallbackInvoker(errorActions),
                    ).dialog?.show()
                }
                errorActions is DialogEvent -> context?.let {
                    // Same shape as the branch above but without the checkbox; the positive label
                    // defaults to OK, and the negative label is passed on as the event gives it.
                    ConfirmationDialog(
                        context = it,
                        iconResId = errorActions.iconRes,
                        titleResId = errorActions.titleRes,
                        title = errorActions.titleString,
                        messageResId = errorActions.messageRes,
                        message = errorActions.messageString,
                        cancelAction = PrimaryActionInvoker(errorActions),
                        dismissListener = SecondaryActionInvoker(errorActions),
                        dismissAction = TertiaryActionInvoker(errorActions),
                        positiveAction = PositiveActionInvoker(errorActions),
                        negativeAction = ResultCallbackInvoker(errorActions),
                        positiveResId = errorActions.positiveButtonRes ?: okRes,
                        negativeResId = errorActions.negativeButtonRes,
                    ).dialog?.show()
                }
            }
        }
    }
}

fun ScreenViewModel.bindPermissions(context: Context?, lifecycleOwner: LifecycleOwner) {
    // Permission events show a toast built from the icon message; with no context the event is
    // still consumed and dropped.
    permissionEvents.observe(lifecycleOwner) { event ->
        event.take()?.let { iconMessage ->
            context?.let { permissionContext ->
                ToastHelper.show(permissionContext, iconMessage)
            }
        }
    }
}
