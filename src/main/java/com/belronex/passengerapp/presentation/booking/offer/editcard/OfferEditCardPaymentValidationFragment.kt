/*
 * Shows the payment-validation dialog for a card with EmptyCardViewModel; on initial load it
 * selects the card whose id comes from the navigation args.
 */
package com.belronex.passengerapp.presentation.booking.offer.editcard

import androidx.navigation.NavArgsLazy
import app.payment.card.EmptyCardViewModel
import card.OfferEditCardPaymentValidationFragmentArgs
import app.payments.viewmodel.ViewModelFactory as ValidationBaseFragment

class OfferEditCardPaymentValidationFragment : ValidationBaseFragment<EmptyCardViewModel>(EmptyCardViewModel::class.java) {
    override fun getTheme() = getDialogTheme()

    override fun loadInitialState() {
        // Reading value builds the args at once from the fragment's Bundle, so a fragment without
        // arguments throws IllegalStateException here.
        val args = NavArgsLazy(OfferEditCardPaymentValidationFragmentArgs::class, OfferEditCardPaymentValidationArguments(this)).value
        viewModel.selectPaymentMethod(args.cardId)
    }
}
