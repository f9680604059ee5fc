/*
 * The view model returned for the host activity supplies the list through uiState, and the local
 * clickedPayment holds the row that is waiting for confirmation. A tap only stores the method. The
 * confirmation AlertDialog is composed whenever that value is non-null, and each of its three
 * exits clears it before calling onPaymentChanged. onDismiss is wired only to the picker's own
 * dismissal; confirming calls onPaymentChanged alone, so closing the picker after a choice is left
 * to the caller.
 */
package app.prebooking2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import caltarix.ui.LoadState
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.presentation.booking.prebooking.paymentselection.PaymentPickerDialogViewModel
import paymentlabel.paymentMethodDescription

/**
 * Dialog listing the payment methods the user can switch to, with [selectedPaymentProfile] marked.
 * Picking a row asks for confirmation first: confirming reports the picked method to
 * [onPaymentChanged], declining reports null. [showManagePaymentItem] adds an entry that opens the
 * manage-payment-methods flow. The list is loaded when the dialog appears; Google Pay is offered
 * when the current method already is Google Pay.
 */
@Composable
internal fun PaymentPickerDialog(
    selectedPaymentProfile: PaymentMethod2?,
    showManagePaymentItem: Boolean,
    onPaymentChanged: (PaymentMethod2?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Built by the hosting activity's view model factory, the component that names this view model.
    val viewModel: PaymentPickerDialogViewModel = viewModel(LocalView.current.findFragment<Fragment>().requireActivity())
    // Each new uiState value recomposes the dialog, switching between the progress indicator and
    // the list.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // remember keeps the pending pick across recompositions only; if the dialog leaves
    // composition, the pending confirmation is dropped.
    val clickedPayment = remember { mutableStateOf<PaymentMethod2?>(null) }

    // Keyed on the view model, so the filter runs when the dialog enters composition and again
    // only if a different view model comes back; a change of selectedPaymentProfile alone does not
    // rerun it. For example, a current Google Pay method gives isGooglePayAvailable = true, and
    // any other method or null gives false.
    LaunchedEffect(viewModel) {
        viewModel.filterAvailable(isGooglePayAvailable = selectedPaymentProfile is GooglePayPayment)
    }

    // For example, tapping a card row stores the card, this alert appears on the next
    // recomposition, and OK clears the value and reports the card; Cancel or dismissing the alert
    // reports null.
    clickedPayment.value?.let { picked ->
        AlertDialog(
            onDismissRequest = {
                clickedPayment.value = null
                onPaymentChanged(null)
            },
            title = { Text(stringResource(R.string.payment_method_selector_confirm_dialog_title)) },
            text = { Text(stringResource(R.string.payment_method_selector_confirm_dialog_message)) },
            confirmButton = {
                TextButton(onClick = {
                    clickedPayment.value = null
                    onPaymentChanged(picked)
                }) { Text(stringResource(R.string.dialog_button_ok)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    clickedPayment.value = null
                    onPaymentChanged(null)
                }) { Text(stringResource(R.string.dialog_button_cancel)) }
            }
        )
    }

    // Back or an outside tap on the picker calls only onDismiss; onPaymentChanged is not called on
    // that path.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = PassengerAppTheme.shapes.small) {
            // verticalScroll sits before padding, so the padding is part of the scrolled content
            // and scrolls with the list.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.screenPadding)
            ) {
                Text(
                    text = stringResource(R.string.payment_method_selector_title),
                    style = PassengerAppTheme.typography.h6
                )
                // Every state other than LoadState.Loading draws state.paymentMethods; an empty
                // list leaves only the title and, when enabled, the manage entry.
                when (state.loadingState) {
                    LoadState.Loading -> CircularProgressIndicator(
                        modifier = Modifier
                            .padding(Dimens.contentPadding)
                            .align(Alignment.CenterHorizontally)
                    )
                    else -> state.paymentMethods.forEach { method ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { clickedPayment.value = method }
                                .padding(vertical = Dimens.contentPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Rows are marked by id, not by equality, so a method with the same id
                            // as selectedPaymentProfile shows as selected; with no selected
                            // profile, no row is marked. The radio's tap and the row's tap both
                            // store the same pending pick, so choosing the already selected method
                            // still asks for confirmation.
                            RadioButton(
                                selected = method.id == selectedPaymentProfile?.id,
                                onClick = { clickedPayment.value = method }
                            )
                            Text(paymentMethodDescription(method, context, true))
                        }
                    }
                }
                // The manage entry calls the view model directly, with no confirmation and without
                // calling onDismiss or onPaymentChanged.
                if (showManagePaymentItem) {
                    Divider()
                    // As in the rows, clickable comes before padding, so the padded area is part
                    // of the touch target.
                    Text(
                        text = stringResource(R.string.payment_method_selector_manage_payment_methods),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.onManagePaymentMethods() }
                            .padding(vertical = Dimens.contentPadding)
                    )
                }
            }
        }
    }
}
