package app.booking.model

import app.error.AppError

/**
 * The outcome of asking for a booking from the offer screen: the booking was made, the screen
 * must refresh or collect something first, or the backend refused it for the reason the variant
 * names, carrying the backend's [AppError] where it sent one.
 */
sealed class BookingResult {

    /** The booking was made; [reference] is the one shown to the passenger, [id] the backend id. */
    data class Created(val reference: String, val id: String) : BookingResult()

    /** The offers or the booking changed meanwhile; the screen reloads them. */
    object Refresh : BookingResult()

    data class PaymentDeclined(val error: AppError) : BookingResult()

    data class NoDriversAvailable(val error: AppError) : BookingResult()

    /** No payment method is chosen yet. */
    object PaymentMethodRequired : BookingResult()

    /** The booking has no pickup address yet. */
    object PickupRequired : BookingResult()

    /** The booking has no drop-off address yet. */
    object DropoffRequired : BookingResult()

    /** The selected card must be checked or updated before it can pay. */
    object CardActionRequired : BookingResult()

    /** There is no service at the pickup. */
    object NoCoverage : BookingResult()

    data class OutsideServiceArea(val error: AppError) : BookingResult()

    data class PriceChanged(val error: AppError) : BookingResult()

    data class OfferExpired(val error: AppError) : BookingResult()

    data class InvalidPickupTime(val error: AppError) : BookingResult()

    /**
     * The payment needs the passenger to act (such as a card authentication); [action] is the
     * secret the payment provider needs to run that step.
     */
    data class RequiresAction(val action: String) : BookingResult()

    data class AccountBlocked(val error: AppError) : BookingResult()

    /** The promo code does not apply; the passenger may book without it. */
    data class PromoCodeInvalid(val error: AppError) : BookingResult()

    data class Unauthorized(val error: AppError) : BookingResult()

    /** The request was dropped before it finished. */
    object Cancelled : BookingResult()
}
