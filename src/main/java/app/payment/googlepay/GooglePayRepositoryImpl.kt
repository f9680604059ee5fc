package app.payment.googlepay

import app.error.AppError
import app.payment3.PaymentRepository as GooglePayPaymentRepository
import app.payment5.GooglePayPayment
import app.tip2.Tip
import app.tip2.TipPaymentRequest
import app.tip2.TipPaymentResult
import booking.model.DomainBooking
import booking2.BookingRepository
import java.util.Locale
import state.Result

/**
 * Pays a tip on a finished booking with the booking's payment method. A tip charged to a card or
 * another saved method is sent to the backend at once; a tip paid with Google Pay first opens the
 * Google Pay sheet for the amount, and is sent once the sheet's result (the payment carrying its
 * token) comes back through [finishPayment].
 */
class GooglePayRepositoryImpl(
    private val bookingRepository: BookingRepository,
    private val googlePayRepository: GooglePayPaymentRepository,
) {

    /** The tip waiting for the Google Pay sheet's result; null when none is. */
    private var pendingTip: PendingTip? = null

    /**
     * Starts paying [tip] on [booking]. Returns the backend's answer when the tip was sent at once,
     * or null when the Google Pay sheet was opened instead: its result goes to [finishPayment].
     * A booking without an id fails without any call.
     */
    suspend fun processTipPayment(booking: DomainBooking, tip: Tip): Result<TipPaymentResult>? {
        val bookingId = booking.bookingId
            ?: return Result.Failure(AppError("No booking to pay the tip on"))
        val paymentMethod = booking.paymentMethod
        if (paymentMethod is GooglePayPayment) {
            pendingTip = PendingTip(bookingId, booking.pairingIntentId.orEmpty(), tip)
            googlePayRepository.createPaymentDataRequest(tip.monetaryAmount.amountAsType)
            return null
        }
        return sendTip(TipPaymentRequest(bookingId, paymentMethod, tip), booking.pairingIntentId.orEmpty())
    }

    /**
     * Sends the tip that waited for Google Pay, charged to [googlePayPayment]. Fails when no tip is
     * waiting; the waiting tip is cleared either way.
     */
    suspend fun finishPayment(googlePayPayment: GooglePayPayment): Result<TipPaymentResult> {
        val tip = pendingTip
            ?: return Result.Failure(AppError("No Google Pay tip payment in progress"))
        pendingTip = null
        return sendTip(TipPaymentRequest(tip.bookingId, googlePayPayment, tip.tip), tip.pairingIntentId)
    }

    private suspend fun sendTip(request: TipPaymentRequest, pairingIntentId: String): Result<TipPaymentResult> =
        bookingRepository.processTipPayment(request, Locale.getDefault().language, pairingIntentId)

    /** A tip on [bookingId] waiting for the Google Pay sheet. */
    private data class PendingTip(val bookingId: String, val pairingIntentId: String, val tip: Tip)
}
