package com.belronex.passengerapp.presentation.booking.pairing.editcard

import app.payments.viewmodel.EditCardViewModel
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Takes the card handed over in the pairing screens' navigation arguments as the one to edit: the
 * screen loads that card's stored details into its form.
 */
internal fun EditCardViewModel.updateCardInfo(card: DomainCard) {
    selectPaymentMethod(card.id)
}
