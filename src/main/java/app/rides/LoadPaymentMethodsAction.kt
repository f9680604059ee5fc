/*
 * Builds the two-button action list for a bottom sheet, opens the sheet and fills its amount text
 * from one payment method. It works by writing three Compose states that the caller owns and
 * shares. The cast below requires paymentMethod to be a PaymentMethodItemModel.
 */
package app.rides

import androidx.compose.runtime.MutableState
import app.paymentmethods.PaymentListItem
import app.paymentmethods.PaymentMethodItemModel

internal class LoadPaymentMethodsAction constructor(
    private val addLabel: String,
    private val defaultLabel: String,
    private val paymentMethod: PaymentListItem?,
    private val loadMobileNumber: MutableState<Boolean>,
    private val actionState: MutableState<List<CustomBottomSheetAction>>,
    private val amount: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The list order sets the button order: the non-primary button first, then the primary
        // one. The first button only closes the sheet again. The second one forwards to the cell's
        // own onClick, if it has one.
        actionState.value = (listOf(
            CustomBottomSheetAction(
                buttonText = addLabel,
                primaryAction = false,
                action = {
                    loadMobileNumber.value = false
                }
            ),
            CustomBottomSheetAction(
                buttonText = defaultLabel,
                primaryAction = true,
                action = {
                    (paymentMethod as PaymentMethodItemModel).cellModel.onClick?.invoke()
                }
            )
        ))
        // The sheet is shown only after its actions are in place, so it opens with the new
        // buttons.
        loadMobileNumber.value = true
        // Commas are stripped from the cell title, so "1,200" becomes "1200" before it is placed
        // into the sheet text.
        amount.value =
            (paymentMethod as PaymentMethodItemModel).cellModel.title.toString().replace(",", "")
    }
}
