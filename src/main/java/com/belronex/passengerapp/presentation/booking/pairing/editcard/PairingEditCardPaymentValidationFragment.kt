/*
 * Dialog-themed screen for the card validation step. Its loadInitialState override passes the card
 * info from the validation navigation arguments into the view model.
 */
package com.belronex.passengerapp.presentation.booking.pairing.editcard

import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.app.payment.ui.PaymentCardValidationArgs
import app.payment.ui.PaymentCardViewModel
import app.payments.viewmodel.ViewModelFactory

class PairingEditCardPaymentValidationFragment :
    ViewModelFactory<PaymentCardViewModel>(PaymentCardViewModel::class.java) {

    override fun getTheme() = getDialogTheme()

    override fun loadInitialState() {
        // These are the validation argument type, not the editing one, and navArgs throws if they
        // are absent.
        val args by navArgs<PaymentCardValidationArgs>()
        viewModel.updateCardInfo(args.cardInfo)
    }
}
