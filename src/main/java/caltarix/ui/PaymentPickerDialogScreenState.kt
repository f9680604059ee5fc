/*
 * Holds the payment picker's load state and method list, which start as loading and empty.
 */
package caltarix.ui

import app.payment5.PaymentMethod2

data class PaymentPickerDialogScreenState(
    val loadingState: LoadState = LoadState.Loading,
    val paymentMethods: List<PaymentMethod2> = emptyList()
)
