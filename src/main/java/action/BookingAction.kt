package action

import app.error.AppError
import booking.model.DomainBooking

/**
 * The outcome of a booking command (request, update, confirm): where it went well, the booking or
 * the next step it needs; where the backend refused it, one result per error code it sends, each
 * carrying that [AppError].
 */
sealed class BookingAction {

    object Idle : BookingAction()

    object Loading : BookingAction()

    object Empty : BookingAction()

    /** The command went through and nothing else is needed. */
    object Completed : BookingAction()

    object Ignored : BookingAction()

    data class Error(val error: AppError?) : BookingAction()

    /** The booking was requested and confirmed. */
    data class Booked(val booking: DomainBooking) : BookingAction()

    /** The booking was requested and waits for the payment to be authorized with this secret. */
    data class ConfirmationRequired(
        val paymentAuthorizationSecret: String,
        val paymentId: String?,
    ) : BookingAction()

    data class Confirmed(val bookingId: String, val reference: String) : BookingAction()

    object Failed : BookingAction()

    object PaymentMethodClicked : BookingAction()

    object EditCardRequested : BookingAction()

    object BookingSuccessResult : BookingAction()

    data class BookingCommandAccepted(val message: String?, val bookingId: String?) : BookingAction()

    object BookingCommandSubmitRequired : BookingAction()

    object BookingCommandPaymentCleared : BookingAction()

    object BookingCommandCardRemoved : BookingAction()

    object BookingCommandNoOp : BookingAction()

    data class CashPaymentNotAllowedResult(val error: AppError?) : BookingAction()

    data class PaymentMethodNotAllowedResult(val error: AppError?) : BookingAction()

    data class PromoCodeNotAllowedResult(val error: AppError?) : BookingAction()

    /** The payment needs the passenger's action; [booking] is the booking it concerns, if known. */
    data class PaymentRequiresActionResult(
        val error: AppError?,
        val booking: DomainBooking?,
    ) : BookingAction()

    data class PickupUpdateTooSoonResult(val error: AppError?) : BookingAction()

    data class PickupUpdateTooFarResult(val error: AppError?) : BookingAction()

    data class DuplicateNotAcknowledgedResult(val error: AppError?) : BookingAction()

    data class PreAuthAmountTooLargeResult(val error: AppError?) : BookingAction()

    data class BookingCommand33Result(val error: AppError?) : BookingAction()

    data class BookingCommand34Result(val error: AppError?) : BookingAction()

    data class BookingCommand56Result(val error: AppError?) : BookingAction()

    data class BookingCommand57Result(val error: AppError?) : BookingAction()

    data class BookingCommand58Result(val error: AppError?) : BookingAction()

    data class BookingCommand70Result(val error: AppError?) : BookingAction()

    data class GenericBookingErrorResult(val error: AppError?) : BookingAction()

    data class BookingErrorFallbackResult(val error: AppError) : BookingAction()
}
