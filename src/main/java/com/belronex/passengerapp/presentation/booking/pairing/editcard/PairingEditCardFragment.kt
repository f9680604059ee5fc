/*
 * Card-editing screen with a dialog theme. Its loadInitialState override passes the card info from
 * the navigation arguments into the view model.
 */
package com.belronex.passengerapp.presentation.booking.pairing.editcard

import androidx.navigation.fragment.navArgs
import app.payment.ui.Hilt_PairingEditCardFragment
import com.belronex.passengerapp.app.payment.ui.PaymentCardArgs
import app.payment.ui.PaymentCardViewModelImpl

class PairingEditCardFragment: Hilt_PairingEditCardFragment<PaymentCardViewModelImpl>(PaymentCardViewModelImpl::class.java) {

    override fun getTheme() = getDialogTheme()

    override fun loadInitialState() {
       // navArgs throws if no arguments were supplied, so this screen must be opened with card
       // info in its arguments.
       val args by navArgs<PaymentCardArgs>()
       viewModel.updateCardInfo(args.cardInfo)
    }
}
