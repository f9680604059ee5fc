/*
 * Builds an AlertDialog from a custom layout with an optional icon, title, message, checkbox and
 * two buttons, and hides each part that has no content. All of this happens in init, and only when
 * a context is given; without one, dialog stays null and the button listeners' dismiss calls do
 * nothing. The positive button reports the checkbox state and the negative button runs its action,
 * and each then dismisses the dialog. Creating the dialog does not show it.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BooleanCallbackAdapter
import com.belronex.passengerapp.DialogPositiveActionInvoker
import com.belronex.passengerapp.DismissCallbackInvoker
import com.belronex.passengerapp.PositiveActionInvoker3
import com.belronex.passengerapp.ShownCallbackInvoker

class CheckBoxConfirmationDialog(
    val context: Context? = null,
    @DrawableRes iconResId: Int? = null,
    title: String? = null,
    @StringRes titleResId: Int? = null,
    message: String? = null,
    @StringRes messageResId: Int? = null,
    @StringRes positiveResId: Int? = null,
    @StringRes negativeResId: Int? = null,
    @StringRes checkBoxTextResId: Int? = null,
    positiveAction: BooleanCallbackAdapter? = null,
    negativeAction: PositiveActionInvoker3? = null,
    cancelAction: DialogPositiveActionInvoker? = null,
    dismissListener: ShownCallbackInvoker? = null,
    dismissAction: DismissCallbackInvoker? = null
) {
    /**
     * Assigned in init when a context exists; the click listeners read it to dismiss after running
     * their action.
     */
    var dialog: AlertDialog? = null
    /**
     * Held as a plain function so CancelListener can invoke it. Whether it is present decides if a
     * cancel listener is registered at all.
     */
    val cancelAction: (() -> Unit)? = cancelAction
    val dismissAction: (() -> Unit)? = dismissAction

    init {
        context?.let { context ->
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.layout_custom_confirmation_dialog_with_checkbox, null)

            // Each view must exist in the inflated layout; a missing id makes the non-null
            // assertion throw.
            val image = dialogView.findViewById<ImageView>(R.id.layout_custom_confirmation_dialog_with_checkbox_image)!!
            val titleView = dialogView.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_with_checkbox_title)!!
            val messageView = dialogView.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_with_checkbox_message)!!
            val positiveBtn = dialogView.findViewById<Button>(R.id.layout_custom_confirmation_dialog_with_checkbox_positive_btn)!!
            val negativeBtn = dialogView.findViewById<Button>(R.id.layout_custom_confirmation_dialog_with_checkbox_negative_btn)!!
            val buttonSpace = dialogView.findViewById<Space>(R.id.layout_custom_confirmation_dialog_with_checkbox_button_space)!!
            val checkBox = dialogView.findViewById<CheckBox>(R.id.layout_custom_confirmation_dialog_with_checkbox_checkbox)!!

            iconResId?.let {
                image.setImageResource(it)
                image.visibility = View.VISIBLE
            } ?: run { image.visibility = View.GONE }

            resolveText(title, titleResId)?.let {
                titleView.text = it
                titleView.visibility = View.VISIBLE
            } ?: run { titleView.visibility = View.GONE }

            resolveText(message, messageResId)?.let {
                messageView.text = it
                messageView.visibility = View.VISIBLE
            } ?: run { messageView.visibility = View.GONE }

            // Buttons take only a resource id, so a null id hides the button even if an action was
            // supplied.
            resolveText(resId = positiveResId)?.let {
                positiveBtn.text = it
                positiveBtn.visibility = View.VISIBLE
                positiveBtn.setOnClickListener(CheckBoxClickListener(positiveAction, checkBox, this))
            } ?: run { positiveBtn.visibility = View.GONE }

            // A hidden checkbox is still read by the positive button, which then reports the
            // checkbox's layout-default checked state.
            resolveText(resId = checkBoxTextResId)?.let {
                checkBox.text = it
                checkBox.visibility = View.VISIBLE
            } ?: run { checkBox.visibility = View.GONE }

            resolveText(resId = negativeResId)?.let {
                negativeBtn.text = it
                negativeBtn.visibility = View.VISIBLE
                negativeBtn.setOnClickListener(ActionClickListener(negativeAction, this))
            } ?: run { negativeBtn.visibility = View.GONE }

            // The spacer is made visible only when both buttons show; otherwise it keeps the
            // visibility the layout gives it.
            if (negativeBtn.visibility == View.VISIBLE && positiveBtn.visibility == View.VISIBLE) {
                buttonSpace.visibility = View.VISIBLE
            }

            val builder = AlertDialog.Builder(context).apply {
                setView(dialogView)
                if (this@CheckBoxConfirmationDialog.cancelAction != null) {
                    setOnCancelListener(CancelListener(this@CheckBoxConfirmationDialog))
                }
                if (dismissListener != null) {
                    // Wrapped in DismissListener so the callback runs on every dismissal,
                    // including the ones the button listeners trigger.
                    setOnDismissListener(DismissListener(dismissListener))
                }
            }

            dialog = builder.create()

            val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            // A transparent background, inset on every side by 18 converted with dpToPx, leaves a
            // clear margin around the custom view.
            val inset = InsetDrawable(backgroundDrawable, 18.dpToPx())
            dialog?.window?.setBackgroundDrawable(inset)
        }
    }

    /**
     * A resource id wins over literal text: with both "Hi" and an id, the id's string is returned.
     * Text is used only when resId or context is null, and if both are null the result is null,
     * which hides the target view.
     */
    fun resolveText(text: String? = null, @StringRes resId: Int? = null): String? {
        if (resId != null) {
            return context?.getString(resId) ?: text
        }
        return text
    }
}
