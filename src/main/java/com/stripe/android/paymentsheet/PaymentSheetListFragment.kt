/*
 * Composable header for the payment sheet list. It shows a title asking the user to select a
 * payment method and, when totalVisible is true and an amount is known, a line with the formatted
 * total.
 */
package com.stripe.android.paymentsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.stripe.android.uicore.format.CurrencyFormatter
import com.stripe.android.ui.core.elements.H4Text
import com.stripe.android.uicore.elements.H6Text

@Composable
private fun HeaderUI(viewModel: PaymentSheetViewModel, totalVisible: Boolean) {
    // remember keeps the amount holder taken from the view model on first composition; its value
    // is read again below on each composition.
    val data = remember { viewModel.amount }

    Column {
        H4Text(
            text = stringResource(R.string.stripe_paymentsheet_select_payment_method),
            modifier = Modifier.padding(bottom = 2.dp)
        )
        if (totalVisible) {
            // No total line is shown when the amount is null. Otherwise the value and its currency
            // code go to CurrencyFormatter, and the result fills the total-amount string.
            data.value?.let { amount ->
                H6Text(
                    text = stringResource(
                        R.string.stripe_paymentsheet_total_amount,
                        CurrencyFormatter.format(
                            amount.value,
                            amount.currencyCode
                        )
                    )
                )
            }
        }
    }
}
