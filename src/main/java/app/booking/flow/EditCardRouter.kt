package app.booking.flow

import app.domain.Effect
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * Navigation of the delivery flow inside the booking screen: its addresses, date, payment method
 * and card screens, and the payment authorization that ends it. The screens' view models call it
 * through the bound references of app.booking.bindings and app.navigation4; the delivery
 * coordinator implements it. Not to be confused with app.payment.cards.EditCardRouter, the router
 * of the edit-card activity.
 */
interface EditCardRouter {

    /** Opens the favourite-creation flow for the given parameters. */
    fun goToCreateFavourite(params: Effect.CreateFavourite)

    /** Opens the actions (edit, delete) of a favourite picked from the delivery address lists. */
    fun goToFavouriteActions(favourite: DomainFavourite)

    /** Opens the add-credit-card screen from the payment selector. */
    fun goToAddCreditCard()

    /** Opens the date selection of the delivery order. */
    fun goToDateSelection()

    /** Opens the card editor for the given card. */
    fun goToEditCard(params: Effect.EditCard)

    /** Opens the card editor to validate the given card before paying. */
    fun goToEditCardPaymentValidation(params: Effect.EditCard)

    /** Opens the payment authorization of the booking [bookingId] with its authorization secret. */
    fun goToPaymentAuthorization(bookingId: String?, paymentAuthorizationSecret: String?)

    /** Opens the payment method selector of the delivery order. */
    fun goToPaymentSelector()

    /** Opens the delivery address search. */
    fun goToSetDeliveryAddress()

    /** Opens the pickup address search of the delivery order. */
    fun goToSetPickupAddress()

    /** The delivery address search was closed. */
    fun onDeliveryAddressDismissed()

    /** The date selection was closed. */
    fun onDateDismissed()

    /** The card editor was closed. */
    fun onEditCardDismissed()

    /** The payment method selector was closed. */
    fun onPaymentDismissed()

    /** The actions of a saved card were closed. */
    fun onCreditCardActionsDismissed()

    /** The delivery order screen was closed. */
    suspend fun onDeliveryOrderDismissed()

    /** The delivery order was confirmed; moves on to the screen its booking's state calls for. */
    suspend fun onDeliveryConfirmed()

    /** The payment authorization was closed. */
    suspend fun onPaymentAuthorizationDismissed()

    /** The payment authorization failed. */
    suspend fun onPaymentAuthorizationError()
}
