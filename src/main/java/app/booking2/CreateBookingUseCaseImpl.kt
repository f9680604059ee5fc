/*
 * Turns the stored, not-yet-placed booking into a BookingAction, then into a BookingResult for the
 * offer screen. requestBooking reads the placement state, runs custom-field validation and reads
 * the booking again. It then either issues a Google Pay payment data request for the fare or sends
 * the booking request. When the server answers, the booking goes to
 * updateBookingInMemoryAndConfirmIt, or it is updated and returned with a payment authorization
 * secret for a confirmation step. Along the way the code writes the id, the status and the
 * acknowledgement flag onto the DomainBooking object taken from the store.
 */
package app.booking2

import action.BookingAction
import app.booking.mapping.toBookingCommandResult
import app.booking.model.BookingResult
import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.booking5.CurrentBookingUpdater
import app.error.AppError
import app.form.state.CustomFieldsResult
import app.payment3.PaymentRepository
import app.payment5.GooglePayPayment
import app.usecase.BookingRequestUseCase
import booking.model.BookingStatus2
import booking.model.DomainBooking
import booking2.BookingRepository
import bookingstatus.BookingStatusProvider
import bookingstatus.estimate
import bookingstatus.fareType
import app.booking2.BookingConfirmer
import extensions.paymentMethodId
import bookingstatus.BookingFare.FareType
import state.Result
import state.Status
import validation.BookingValidator

class CreateBookingUseCaseImpl(
    private val currentBookingStore: bookingstate.BookingRepository,
    private val bookingValidator: BookingValidator,
    private val bookingDetailsProvider: BookingRequestUseCase,
    private val bookingUpdater: BookingActionUseCase,
    private val bookingFetcher: CurrentBookingUpdater,
    private val bookingConfirmer: BookingConfirmer,
    private val bookingRequestSender: BookingRepository,
    private val paymentAmountUpdater: PaymentRepository,
    private val bookingStatusProvider: BookingStatusProvider,
) : CreateBookingUseCase {

    /**
     * Builds the request details from the booking and sends them. On success it copies the
     * returned booking id onto this same DomainBooking, then branches on
     * requiresPaymentConfirmation. A failed send is mapped by toBookingCommandResult and leaves
     * the booking untouched.
     */
    private suspend fun makeBookingRequest(booking: DomainBooking): BookingAction {
        val uniqueRequestDetails = bookingDetailsProvider(booking)
        return when (val bookingRequestResult =  bookingRequestSender.requestBooking(uniqueRequestDetails)) {
            is Result.Success -> {
                val apiResponse = bookingRequestResult.data
                // The id is set before either handler runs, because both handlers pass this same
                // object on to be stored or updated.
                booking.bookingId = apiResponse.bookingId
                if (apiResponse.requiresPaymentConfirmation) {
                    // The status is written before handleOnConfirmationRequired passes the booking
                    // to bookingUpdater.execute, so the updater sees the new status.
                    booking.status = BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION
                    handleOnConfirmationRequired(
                        apiResponse.paymentAuthorizationSecret,
                        booking
                    )
                } else {
                    handleOnConfirmationNotRequired(booking)
                }
            }

            is Result.Failure -> {
                bookingRequestResult.error.toBookingCommandResult()
            }
        }
    }

    /**
     * On success this returns Booked with the booking the fetcher gave back, not the object passed
     * in. On failure bookingConfirmer.confirm() is still called, its result is ignored, and a
     * fallback error is returned whatever that call did.
     */
    private suspend fun handleOnConfirmationNotRequired(booking: DomainBooking): BookingAction {
        val updateResult: Result<DomainBooking> =
            bookingFetcher.updateBookingInMemoryAndConfirmIt(booking)
        val bookingAction: BookingAction = when (updateResult) {
            is Result.Success -> {
                val updatedBooking = updateResult.data
                BookingAction.Booked(updatedBooking)
            }

            is Result.Failure -> {
                bookingConfirmer.confirm()
                BookingAction.BookingErrorFallbackResult(
                    AppError(
                        message = "Error updating and confirming booking."
                    )
                )
            }
        }
        return bookingAction
    }

    /**
     * A null secret ends here with a fallback error, before the booking is updated. Otherwise
     * Status.Empty from the updater counts as success and yields ConfirmationRequired with the
     * secret and the payment method id, which is null when the booking has no payment method.
     */
    private suspend fun handleOnConfirmationRequired(
        paymentAuthorizationSecret: String?,
        booking: DomainBooking
    ): BookingAction {
        if (paymentAuthorizationSecret == null) {
            return BookingAction.BookingErrorFallbackResult(
                AppError(
                    message = "Error updating booking with missing payment authorization secret."
                )
            )
        }
        val bookingAction: BookingAction = when (bookingUpdater.execute(booking)) {
            is Status.Empty -> BookingAction.ConfirmationRequired(paymentAuthorizationSecret, paymentId = booking.paymentMethod?.id)
            is Status.Error -> {
                BookingAction.BookingErrorFallbackResult(
                    AppError(
                        message = "Error updating booking before requiring confirmation."
                    )
                )
            }
        }
        return bookingAction
    }

    /**
     * Fails at once with a fallback error unless the store reports a NotPlacedBooking; otherwise
     * validation decides the next step. The flag can only turn the booking's acknowledgement on:
     * passing false leaves whatever value the booking already has.
     */
    override suspend fun requestBooking(
        isDuplicateBookingAcknowledged: Boolean
    ): BookingAction =
        when (val currentBooking = getCurrentNotPlacedBooking()) {
            is Result.Success -> {
                handleBookingValidation(
                    booking = currentBooking.data,
                    isDuplicateBookingAcknowledged = isDuplicateBookingAcknowledged,
                )
            }

            is Result.Failure -> {
                BookingAction.BookingErrorFallbackResult(
                    AppError(
                        message = "Booking must not be placed."
                    )
                )
            }
        }

    /**
     * Maps the placement state to a Result. Only NotPlacedBooking yields the booking;
     * PlacedBooking and Idle both give the same failure.
     */
    private suspend fun getCurrentNotPlacedBooking() =
        when (val bookingPlacementState = currentBookingStore.getPlacementState()) {
            is BookingPlacementState.NotPlacedBooking ->
                Result.Success(bookingPlacementState.domainBooking)

            is BookingPlacementState.PlacedBooking,
            BookingPlacementState.Idle -> {
                Result.Failure(
                    AppError(
                        message = "Booking must not be placed."
                    )
                )
            }
        }

    /**
     * Only the Submitted outcome goes on to place the booking. The other validation states map one
     * to one onto BookingAction states, and nothing is sent for them.
     */
    private suspend fun handleBookingValidation(
        booking: DomainBooking,
        isDuplicateBookingAcknowledged: Boolean
    ): BookingAction =
        when (val customFieldsResult: CustomFieldsResult = bookingValidator.validate(booking)) {
            is CustomFieldsResult.Submitted ->
                when (val updateResult = getCurrentNotPlacedBooking()) {
                    is Result.Success -> {
                        // The booking is read from the store again rather than reusing the earlier
                        // object, so placement works on what the store holds once validation has
                        // finished.
                        val freshBooking = updateResult.data
                        if (isDuplicateBookingAcknowledged) {
                            freshBooking.isDuplicateBookingAcknowledged = true
                        }
                        // run returns the value of the when, and every branch yields a non-null
                        // BookingAction. The elvis fallback therefore sends the request only when
                        // the booking has no payment method.
                        freshBooking.paymentMethod?.run {
                            when (this) {
                                is GooglePayPayment -> {
                                    // Google Pay first needs a payment data request for the fare amount
                                    if (id == paymentMethodId(GooglePayPayment())) {
                                        // This branch skips placing the booking only when the
                                        // method's id equals the id derived from a new
                                        // GooglePayPayment. A GooglePayPayment with any other id
                                        // is sent as a normal booking request.
                                        val fareResult =
                                            bookingStatusProvider.getFare()
                                        // The amount is null if the fare fetch fails or the chosen
                                        // field is null. Comfort and FareSelectable fares use
                                        // fare.amount, while Standard uses the estimate's amount.
                                        // For example, a Standard fare whose estimate is 12.5
                                        // yields 12.5, whatever fare.amount holds.
                                        val amount: Double? =
                                            (fareResult as? Result.Success)?.data?.let { fare ->
                                                when (fare.fareType) {
                                                    FareType.Comfort,
                                                    FareType.FareSelectable,
                                                    -> fare.amount

                                                    FareType.Standard,
                                                    -> fare.estimate?.amount
                                                }
                                            }
                                        // A null amount is passed on unchanged.
                                        paymentAmountUpdater.createPaymentDataRequest(
                                            amount = amount,
                                        )
                                        // No booking request is sent on this path; createBooking
                                        // turns Completed into BookingResult.Refresh.
                                        BookingAction.Completed
                                    } else {
                                        makeBookingRequest(freshBooking)
                                    }
                                }

                                else -> makeBookingRequest(freshBooking)
                            }
                        } ?: makeBookingRequest(freshBooking)
                    }

                    is Result.Failure -> {
                        // Reached when the placement state changed between the read in
                        // requestBooking and this one.
                        BookingAction.BookingErrorFallbackResult(
                            AppError(
                                message = "Error retrieving current booking after validation."
                            )
                        )
                    }
                }

            is CustomFieldsResult.Idle -> BookingAction.Idle
            is CustomFieldsResult.Loading -> BookingAction.Loading
            is CustomFieldsResult.CustomFieldsError -> BookingAction.Error(customFieldsResult.error)
            is CustomFieldsResult.Empty -> BookingAction.Empty
        }

    /**
     * Places the booking as [requestBooking] does and tells the offer screen what came of it: a
     * created booking, a step the passenger must take first, or the error to show.
     */
    suspend fun createBooking(isDuplicateBookingAcknowledged: Boolean): BookingResult =
        when (val action = requestBooking(isDuplicateBookingAcknowledged)) {
            is BookingAction.Confirmed -> BookingResult.Created(action.reference, action.bookingId)
            is BookingAction.Booked -> {
                // A null bookingId becomes an empty string. The reference prefers dispatchId, so a
                // booking with id "b1" and no dispatchId gives Created("b1", "b1").
                val id = action.booking.bookingId.orEmpty()
                BookingResult.Created(action.booking.dispatchId ?: id, id)
            }
            is BookingAction.BookingCommandAccepted -> {
                // With no separate reference available, the id serves as both the reference and
                // the booking id.
                val id = action.bookingId.orEmpty()
                BookingResult.Created(id, id)
            }
            is BookingAction.ConfirmationRequired -> BookingResult.RequiresAction(action.paymentAuthorizationSecret)
            is BookingAction.PaymentRequiresActionResult,
            BookingAction.EditCardRequested -> BookingResult.CardActionRequired
            // These actions mean a payment method still has to be chosen or set again.
            BookingAction.PaymentMethodClicked,
            BookingAction.BookingCommandPaymentCleared,
            BookingAction.BookingCommandCardRemoved -> BookingResult.PaymentMethodRequired
            // The payment data request was issued or the booking was stored: the offer reloads.
            BookingAction.Completed,
            BookingAction.BookingSuccessResult,
            BookingAction.BookingCommandSubmitRequired -> BookingResult.Refresh
            // States in which nothing was sent or decided are reported as Cancelled.
            BookingAction.Idle,
            BookingAction.Loading,
            BookingAction.Empty,
            BookingAction.Ignored,
            BookingAction.BookingCommandNoOp -> BookingResult.Cancelled
            is BookingAction.PickupUpdateTooSoonResult -> BookingResult.InvalidPickupTime(action.error.orUnknown())
            is BookingAction.PickupUpdateTooFarResult -> BookingResult.InvalidPickupTime(action.error.orUnknown())
            // The offer screen asks the passenger to confirm and sends again with the
            // acknowledgement set.
            is BookingAction.DuplicateNotAcknowledgedResult -> BookingResult.PromoCodeInvalid(action.error.orUnknown())
            is BookingAction.PromoCodeNotAllowedResult -> BookingResult.PromoCodeInvalid(action.error.orUnknown())
            is BookingAction.BookingCommand57Result -> BookingResult.PromoCodeInvalid(action.error.orUnknown())
            is BookingAction.BookingCommand56Result -> BookingResult.NoCoverage
            is BookingAction.BookingCommand58Result -> BookingResult.NoDriversAvailable(action.error.orUnknown())
            is BookingAction.CashPaymentNotAllowedResult -> BookingResult.PaymentDeclined(action.error.orUnknown())
            is BookingAction.PaymentMethodNotAllowedResult -> BookingResult.PaymentDeclined(action.error.orUnknown())
            is BookingAction.PreAuthAmountTooLargeResult -> BookingResult.PaymentDeclined(action.error.orUnknown())
            is BookingAction.BookingCommand33Result -> BookingResult.InvalidPickupTime(action.error.orUnknown())
            is BookingAction.BookingCommand34Result -> BookingResult.OutsideServiceArea(action.error.orUnknown())
            is BookingAction.BookingCommand70Result -> errorResult(action.error)
            is BookingAction.GenericBookingErrorResult -> errorResult(action.error)
            is BookingAction.BookingErrorFallbackResult -> errorResult(action.error)
            is BookingAction.Error -> errorResult(action.error)
            // Failed carries no error, so errorResult returns PaymentDeclined with the default
            // "Booking request failed" error.
            BookingAction.Failed -> errorResult(null)
        }

    /** An error without a more precise result: refused credentials, else a declined payment. */
    private fun errorResult(error: AppError?): BookingResult =
        if (error?.httpStatusCode == 401 || error?.httpStatusCode == 403) {
            // Only HTTP 401 and 403 reach this branch. For example, an error with status 403 gives
            // Unauthorized, while 500 or a null error gives PaymentDeclined.
            BookingResult.Unauthorized(error)
        } else {
            BookingResult.PaymentDeclined(error.orUnknown())
        }

    /**
     * Supplies a default error whenever the action carries none, so results that need an AppError
     * always get one.
     */
    private fun AppError?.orUnknown(): AppError = this ?: AppError("Booking request failed")
}
