package com.belronex.passengerapp.presentation.booking.pairing.editcard

import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.app.payment.ui.BasePaymentCardFragment
import com.belronex.passengerapp.app.payment.ui.PaymentCardArgs
import app.payment.ui.PaymentCardViewModelImpl

class PairingEditCardFragment: BasePaymentCardFragment<PaymentCardViewModelImpl>(PaymentCardViewModelImpl::class.java) {

    override fun getTheme() = getDialogTheme()

    override fun loadInitialState() {
       // The card info comes only from the navigation arguments; a missing argument fails here,
       // when the state is loaded.
       val args by navArgs<PaymentCardArgs>()
       viewModel.updateCardInfo(args.cardInfo)
    }
}
