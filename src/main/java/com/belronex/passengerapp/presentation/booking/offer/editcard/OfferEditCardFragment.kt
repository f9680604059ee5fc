/*
 * Shows the card editing dialog: on initial load it reads the navigation args and selects the card
 * they name in CardViewModel.
 */
package com.belronex.passengerapp.presentation.booking.offer.editcard

import androidx.navigation.NavArgsLazy
import app.payments.viewmodel.ViewModelFactory as CardBaseFragment
import app.payment.card.CardViewModel
import card.OfferEditCardFragmentArgs

class OfferEditCardFragment : CardBaseFragment<CardViewModel>(CardViewModel::class.java) {

    override fun getTheme() = getDialogTheme()

    override fun loadInitialState() {
        // Reading value builds the args from the Bundle given by OfferEditCardArguments, so a
        // fragment without arguments throws here.
        val args = NavArgsLazy(OfferEditCardFragmentArgs::class, OfferEditCardArguments(this)).value
        viewModel.selectPaymentMethod(args.cardId)
    }
}
