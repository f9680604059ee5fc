/*
 * Runs the payment validation step of delivery card editing. Before use, it selects on its view
 * model the payment method named by the navigation arguments, in the same way the edit card screen
 * does.
 */
package com.belronex.passengerapp.presentation.booking.delivery.editcard

import androidx.annotation.StyleRes
import androidx.navigation.fragment.navArgs
import app.payment4.PaymentMethodViewModel
import cardediting.PaymentValidationArguments
import app.payments.viewmodel.ViewModelFactory as PaymentValidationFragment

class DeliveryEditCardPaymentValidationFragment :
    PaymentValidationFragment<PaymentMethodViewModel>(PaymentMethodViewModel::class.java) {
    @StyleRes
    override fun getTheme(): Int {
        return themeResId()
    }

    override fun loadInitialState() {
        val args by navArgs<PaymentValidationArguments>()
        viewModel.selectPaymentMethod(
            args.paymentMethodId,
        )
    }
}
