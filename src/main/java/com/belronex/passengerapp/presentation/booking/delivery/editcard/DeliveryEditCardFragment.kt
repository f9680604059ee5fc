/*
 * Shows the card editing screen in the delivery booking flow, selecting on the view model the
 * payment method whose id came in the navigation arguments.
 */
package com.belronex.passengerapp.presentation.booking.delivery.editcard

import androidx.annotation.StyleRes
import androidx.navigation.fragment.navArgs
import cardediting.EditCardArguments
import app.payments.viewmodel.ViewModelFactory as PaymentMethodFragment
import app.payment4.PaymentMethodViewModelImpl

class DeliveryEditCardFragment : PaymentMethodFragment<PaymentMethodViewModelImpl>(PaymentMethodViewModelImpl::class.java) {
    @StyleRes
    override fun getTheme(): Int {
        return themeResId()
    }

    override fun loadInitialState() {
        // The delegate reads the fragment's arguments bundle lazily, when paymentMethodId is first
        // accessed below.
        val args by navArgs<EditCardArguments>()
        viewModel.selectPaymentMethod(
            args.paymentMethodId,
        )
    }
}
