package app.navigation5

import app.messages.MessageView
import java.time.ZonedDateTime
import state.Result
import state.Status

/**
 * What the ride-tracking screens ask of the flow that hosts them once a booking is placed: which
 * tracking screen to show, the calls to the driver and to support, the date and time pickers, and
 * the end of the ride.
 */
interface PaymentRouter : MessageView {

    fun navigateToElnoVia()

    fun closeTracking()

    fun clearTracking()

    fun showCompletion()

    fun showCancelReason(reason: String)

    override fun showMessage(message: String)

    fun showPaymentScreen(seed: String)

    fun openNotificationSettings()

    fun showErrorMessage(message: String)

    fun openPairing()

    fun showInfo(message: String)

    /** Dials the support number; an error when there is no activity or the call cannot start. */
    fun supportDialer(): Status

    /** The time picked, the picker opening on [start] (now when null), or a failure when it is dismissed. */
    suspend fun fetchAvailableTime(start: ZonedDateTime?): Result<ZonedDateTime>

    /** The date picked from [start] (now when null) up to [end] (no bound when null), or a failure when the picker is dismissed. */
    suspend fun fetchAvailableTimes(start: ZonedDateTime?, end: ZonedDateTime?): Result<ZonedDateTime>

    fun showAlert(title: String, message: String?)

    fun runMixedAction(action: String)

    fun showActiveTrip()

    fun openRatingPrompt()

    fun showTaskResult(seed: String?)

    fun refreshMap()

    fun openBookingNav()

    fun showNavPrompt()

    fun shareTrip(url: String, fleetName: String)

    /** Moves the tracking screen to the step that the current booking's status calls for. */
    suspend fun updateElnoViaStep()

    fun callDriver(phone: String): Status

    /** Clears the ride and leaves the tracking flow. */
    suspend fun end()

    suspend fun endRide()

    fun clearRideState()

    suspend fun goToStore()

    fun hideLoading()

    /** Opens the cancellation reasons of [bookingId] from the assigning-driver screen. */
    fun goToAssigningDriverCancellationReasons(bookingId: String)

    /** Opens the free-text cancellation reason of [bookingId] from the assigning-driver screen. */
    fun goToAssigningDriverCustomCancellationReason(bookingId: String?)

    /** Opens the cancellation reasons of [bookingId] from the driver details screen. */
    fun goToDriverDetailsCancellationReasons(bookingId: String)

    /** Opens the free-text cancellation reason of [bookingId] from the driver details screen. */
    fun goToDriverDetailsCustomCancellationReason(bookingId: String?)

    /** Opens the cancellation reasons of [bookingId] from the waiting-confirmation screen. */
    fun goToWaitingConfirmationCancellationReasons(bookingId: String)

    /** Opens the free-text cancellation reason of [bookingId] from the waiting-confirmation screen. */
    fun goToWaitingConfirmationCustomCancellationReason(bookingId: String?)

    fun goToAssigningDriver()

    fun goToDriverDetails()

    fun goToWaitingConfirmation()

    /** Opens the call screen (driver or support) of the ride. */
    fun goToCall()

    fun onCallDismissed()

    /** Opens the payment authorization of [bookingId] with its [paymentAuthorizationSecret]. */
    fun goToPaymentAuthorization(bookingId: String, paymentAuthorizationSecret: String?)

    /** Shares the ride's tracking [url]; the subject names [fleetName]. */
    fun goToShare(url: String, fleetName: String)

    fun goToNotificationsPermissionPrompt()

    fun dismissNotificationsPermissionPrompt()

    fun goToSetTip()

    fun onSetTipDismissed()

    fun goToRideRating()

    suspend fun goToStoreRatingPrompt()

    /** The booking [bookingId] was cancelled: the ride is cleared and the tracking flow left. */
    suspend fun bookingCancelled(bookingId: String)

    /** A booking whose driver was not found was rescheduled: tracking follows its new status. */
    suspend fun confirmReschedulingForDriverNotFoundBooking()
}
