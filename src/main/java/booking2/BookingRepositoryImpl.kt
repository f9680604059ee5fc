/*
 * Implements BookingRepository by passing calls to four data sources and a DeliveryRepository,
 * then mapping their Result and Status values into domain bookings, placement states and statuses,
 * and logging failures under the class tag. Create, update and confirm calls go to
 * CreateBookingDataSource or BookingRequestSource. Listing, cancel and tip calls go to
 * ManageBookingDataSource, and single-booking reads go to ElnoViaDataSource. After a confirmed
 * update or a tip change, the ETag version in the response is compared with the booking held by
 * bookingSyncer. pollConfirmation then re-reads the booking through getBookingById until it
 * reaches that version and hands it to bookingSyncer.getFleetInfo.
 */
package booking2

import app.booking.mapping.toBookingRequestPayment
import app.booking.mapping.toDomainBooking
import app.booking.mapping.toDomainBookingFromConfirm
import app.booking.mapping.MonetaryAmountMapper
import app.booking.mapping.RequestBookingResponseMapper
import app.booking.network.BookingRequestSource
import app.booking.placement.BookingPlacementState
import app.booking.network.CreateBookingDataSource
import app.booking.network.ManageBookingDataSource
import app.domain.repository.DeliveryRepository
import app.error.AppError
import app.extensions.tag
import app.logging.Logger
import app.elnovia.ElnoViaDataSource
import app.tip2.CapturedTipInfo
import app.tip2.TipPaymentRequest
import app.tip2.TipPaymentResult
import app.tip2.UpdateBookingTipRequest
import app.util.invokeWithNonNullPair
import app.util.retryWithDefaults
import app.util.runIfBothNonNull
import booking.model.DomainBookingCancelRequest as BookingCancelRequest
import booking.model.DomainBookingConfirmRequest as BookingConfirmRequest
import booking.model.DomainBookingCreateRequest as BookingCreateRequest
import booking.model.DomainBookingRequestResponse as BookingRequestResponse
import booking.model.DomainBookingUpdateRequest as BookingUpdateRequest
import booking.model.DomainBooking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import com.belronex.core.data.model.booking.network.toTipRequest
import state.Result
import state.Status

/**
 * The sources are fixed at construction and the class keeps no mutable fields of its own; the
 * booking shared with other callers lives behind bookingSyncer.
 */
class BookingRepositoryImpl internal constructor(
    private val remoteSource: BookingRequestSource,
    private val bookingDataSource: CreateBookingDataSource,
    private val tipRemoteSource: ManageBookingDataSource,
    private val localSource: ElnoViaDataSource,
    private val bookingSyncer: DeliveryRepository
) : BookingRepository {

    /**
     * Unlike confirmBooking, this goes through bookingDataSource and then waits for the stored
     * booking to reach the confirmed version before answering.
     */
    override suspend fun confirmUpdateBooking(
        request: BookingConfirmRequest,
        branchName: String
    ): Result<DomainBooking> =
        when (val result = bookingDataSource.confirmBooking(request.bookingId, branchName)) {
            is Result.Success -> {
                // This read only supplies the version to compare against; if it fails, the whole
                // call fails even though the backend confirm already succeeded.
                when (val currentResult = bookingSyncer.getFleets()) {
                    is Result.Success -> {
                        // Wait for the current booking to catch up with the confirmed ETag version
                        val etagVersion = result.data.etag?.toIntOrNull()
                        // The version is known only when the stored data is a DomainBooking with a
                        // version and the ETag parses as a plain integer, for example "5" gives 5
                        // while "W/5" gives null; otherwise the elvis branch answers at once.
                        invokeWithNonNullPair((currentResult.data as? DomainBooking)?.version, etagVersion) { current, expected ->
                            if (current < expected) {
                                // For example, with a stored version of 3 and an ETag of "5",
                                // pollConfirmation runs under retryWithDefaults with maxDelay
                                // 3_000L; each read below version 5 comes back as
                                // Status.Error(null).
                                retryWithDefaults(maxDelay = 3_000L) {
                                    pollConfirmation(
                                        this,
                                        request.bookingId,
                                        expected,
                                        branchName
                                    )
                                }
                            }
                            // The poll outcome is not used here: the caller gets the mapped
                            // confirm response whether or not the stored booking caught up.
                            Result.Success(
                                result.data.toDomainBookingFromConfirm()
                            )
                        } ?: Result.Success(
                            result.data.toDomainBookingFromConfirm()
                        )
                    }

                    is Result.Failure -> {
                        Logger.LoggerShortcuts.error(tag, "Error confirming update booking request for bookingId=${request.bookingId}: ${currentResult.error}")
                        Result.Failure(currentResult.error)
                    }
                }
            }
            is Result.Failure -> {
                Logger.LoggerShortcuts.error(tag, "Error confirming update booking request for bookingId=${request.bookingId}: ${result.error}")
                Result.Failure(result.error)
            }
        }

    /**
     * Entries whose id is null or blank are dropped before mapping, so the list can be shorter
     * than limit.
     */
    override suspend fun getBookings(limit: Int?): Result<List<DomainBooking>> =
        when (val result = tipRemoteSource.getBookings(limit)) {
            is Result.Success -> Result.Success(
                result.data
                    .filter { !it.id.isNullOrBlank() }
                    .map { it.toDomainBooking() }
            )
            is Result.Failure -> Result.Failure(
                AppError("Failed to get bookings: : ${result.error}")
            )
        }

    /**
     * Asks for a single booking; an empty list becomes a failure instead of a success holding
     * nothing.
     */
    override suspend fun getLatestBooking(): Result<DomainBooking> =
        when (val result = getBookings(limit = 1)) {
            is Result.Success -> result.data.firstOrNull()?.let { Result.Success(it) }
                ?: Result.Failure(AppError("No booking found"))
            is Result.Failure -> result
        }

    /**
     * pollConfirmation also reads through this method, so each failed poll logs this warning.
     */
    override suspend fun getBookingById(
        bookingId: String,
        branchName: String
    ): Result<DomainBooking> =
        when (val result = localSource.fetchRideDetails(bookingId, branchName)) {
            is Result.Success ->
                Result.Success(
                    result.data.toDomainBooking()
                )
            is Result.Failure -> {
                Logger.LoggerShortcuts.warn(tag, "Error fetching booking for bookingId=${bookingId}: ${result.error}")
                Result.Failure(result.error)
            }
        }

    override suspend fun requestUpdateBooking(
        request: BookingUpdateRequest
    ): Result<BookingRequestResponse> {
        return when (
            val updateBookingResult = bookingDataSource.requestBooking(request.bookingId, request.requestBody)
        ) {
            is Result.Success -> {
                updateBookingResult.data.run {
                    // A null result from runIfBothNonNull becomes a mapping failure; the source's
                    // own failure passes through unchanged below.
                    runIfBothNonNull(
                        bookingId,
                        requiresConfirmation,
                        RequestBookingResponseMapper(this)
                    )
                        ?.let {
                            Result.Success(it)
                        }
                        ?: Result.Failure(
                            AppError("Error mapping request update booking response")
                        )
                }
            }
            is Result.Failure -> {
                Logger.LoggerShortcuts.error(tag, "Error making a booking update request: ${updateBookingResult.error}")
                updateBookingResult
            }
        }
    }

    /**
     * Confirms without reading the stored booking or waiting for a version, so Status.Empty only
     * means the backend accepted the confirm.
     */
    override suspend fun confirmUpdateOnly(
        request: BookingConfirmRequest,
        branchName: String
    ): Status =
        when (
            val updateBookingResult = bookingDataSource.confirmBooking(request.bookingId, branchName)
        ) {
            is Result.Failure -> {
                Status.Error(
                    updateBookingResult.error
                )
            }
            is Result.Success -> {
                Status.Empty
            }
        }

    /**
     * The same mapping as requestUpdateBooking, but for a new booking sent through remoteSource.
     */
    override suspend fun requestBooking(request: BookingCreateRequest): Result<BookingRequestResponse> =
        when (val result = remoteSource.requestBooking(request.requestBody)) {
            is Result.Success -> {
                result.data.run {
                    runIfBothNonNull(
                        bookingId,
                        requiresConfirmation,
                        RequestBookingResponseMapper(this)
                    )
                        ?.let { Result.Success(it) }
                        ?: Result.Failure(AppError("Error mapping request booking response"))
                }
            }
            is Result.Failure -> {
                Logger.LoggerShortcuts.error(tag, "Error making a booking request: ${result.error}")
                result
            }
        }

    /**
     * No version wait here; the confirm response is mapped directly.
     */
    override suspend fun confirmBooking(
        request: BookingConfirmRequest,
        branchName: String
    ): Result<DomainBooking> =
        when (val result = remoteSource.confirmBooking(request.bookingId, branchName)) {
            is Result.Success -> {
                Result.Success(
                    result.data.toDomainBookingFromConfirm()
                )
            }
            is Result.Failure -> {
                Logger.LoggerShortcuts.error(tag, "Error confirming booking request for bookingId=${request.bookingId}: ${result.error}")
                Result.Failure(result.error)
            }
        }

    /**
     * The source's status is returned unchanged; the when only adds a warning log on error.
     */
    override suspend fun cancelBooking(request: BookingCancelRequest): Status {
        val status = tipRemoteSource.cancelBooking(request.bookingId )
        when( status) {
            is Status.Empty -> {
                // OK
            }

            is Status.Error -> {
                Logger.LoggerShortcuts.warn(tag, "Error cancelling booking for bookingId=${request.bookingId}: ${status.error}")
            }
        }
        return status
    }

    /**
     * branchName is sent as the lang argument. A missing capturedTip in the response gives a
     * result whose capturedTip is null.
     */
    override suspend fun processTipPayment(
        paymentRequest: TipPaymentRequest,
        branchName: String,
        pairingIntentId: String
    ): Result<TipPaymentResult> =
        when (val result = tipRemoteSource.processTipPayment(
            bookingId = paymentRequest.bookingId,
            lang = branchName,
            bookingTipPaymentBody = BookingTipPaymentBody(
                paymentRequest.paymentMethod.toBookingRequestPayment(pairingIntentId),
                paymentRequest.tip.toTipRequest()
            )
        )) {
            is Result.Success -> {
                Result.Success(
                    TipPaymentResult(
                        capturedTip = result.data.capturedTip?.let {
                            CapturedTipInfo(
                                amount = it.amount,
                                currency = it.currency
                            )
                        }
                    )
                )
            }
            is Result.Failure -> {
                // The source's error is replaced by a generic one, so callers cannot tell failure
                // causes apart.
                Result.Failure(AppError("Unable to process tip payment"))
            }
        }

    override suspend fun updateBookingTip(
        request: UpdateBookingTipRequest,
        branchName: String
    ): Status {
        // Mapping the tip comes first, so an unmappable tip returns an error without any network
        // call.
        val tipUpdateRequest = MonetaryAmountMapper.toAmount(request.tip) ?: return Status.Error(AppError("Error mapping request tip"))
        when (val result = tipRemoteSource.updateBookingTip(
            bookingId = request.bookingId,
            updateBookingTipRequestBody = UpdateBookingTipRequestBody(tipUpdateRequest)
        )) {
            is Result.Failure -> return Status.Error(AppError("Failed to update booking tip"))
            is Result.Success -> {
                // Poll sync using ETag when available
                return when (val fleetResult = bookingSyncer.getFleets()) {
                    is Result.Success -> {
                        // The version comes from the tip update response, and the stored booking
                        // is read only after that call succeeds.
                        val etagVersion = result.data.etag?.toIntOrNull()
                        // For example, a stored version of 4 and an ETag of "4" give Status.Empty
                        // at once. A stored version of 2 and an ETag of "4" poll with maxDelay
                        // 2_000L, and the poll's status becomes the result. When either value is
                        // unknown, the result is Status.Empty.
                        invokeWithNonNullPair((fleetResult.data as? DomainBooking)?.version, etagVersion) { current, expected ->
                            if (current >= expected) {
                                Status.Empty
                            } else {
                                retryWithDefaults(maxDelay = 2_000L) {
                                    pollConfirmation(
                                        this,
                                        request.bookingId,
                                        expected,
                                        branchName
                                    )
                                }
                            }
                        } ?: Status.Empty
                    }

                    is Result.Failure -> {
                        // The tip was already updated on the backend, yet an error is returned
                        // because the stored booking could not be read.
                        Status.Error(AppError("Unable to get current booking from repository"))
                    }
                }
            }
        }
    }

    /**
     * Read from the in-memory booking: none is Idle, one the backend has given an id is placed,
     * and one still without an id is not placed yet.
     */
    override suspend fun getPlacementState(): BookingPlacementState =
        when (val current = bookingSyncer.getFleets()) {
            is Result.Success -> (current.data as? DomainBooking)?.let { booking ->
                if (booking.bookingId != null) {
                    BookingPlacementState.PlacedBooking(booking)
                } else {
                    BookingPlacementState.NotPlacedBooking(booking)
                }
            } ?: BookingPlacementState.Idle
            else -> BookingPlacementState.Idle
        }

    /**
     * A placed booking is read from the backend and kept in the booking store in place of the
     * stored one; when it can't be read, the stored state is answered.
     */
    override suspend fun fetchBooking(): BookingPlacementState {
        val state = getPlacementState()
        // Idle and not-placed states, and a placed booking without an id, are returned as they
        // are, with no backend call.
        val bookingId = (state as? BookingPlacementState.PlacedBooking)?.domainBooking?.bookingId ?: return state
        return when (val fresh = fetchBooking(bookingId)) {
            is Result.Success -> {
                // The fresh booking is passed to bookingSyncer before it is returned, so later
                // getPlacementState calls see it.
                bookingSyncer.getFleetInfo(fresh.data)
                BookingPlacementState.PlacedBooking(fresh.data)
            }
            is Result.Failure -> state
        }
    }

    companion object {
        /**
         * Used as the retry body. Status.Empty means the fetched booking has reached targetVersion
         * and has been stored; Status.Error(null) means it should be tried again.
         */
        private suspend fun pollConfirmation(
            repository: BookingRepositoryImpl,
            bookingId: String,
            targetVersion: Int,
            branchName: String,
        ): Status =
            when (val fresh = repository.getBookingById(bookingId, branchName)) {
                is Result.Success -> {
                    fresh.data.let { currentBooking ->
                        val version = currentBooking.version ?: -1
                        // A null version counts as -1, so with targetVersion 5, versions null and
                        // 4 are not synced and 5 or 6 are.
                        val isSynced = version >= targetVersion

                        // The booking is stored only once it is synced, so an older read never
                        // replaces the stored one.
                        if (isSynced) {
                            repository.bookingSyncer.getFleetInfo(currentBooking)
                        }

                        // A missing version never yields success, even if a negative targetVersion
                        // made it count as synced and it was stored above.
                        if (version != -1 && isSynced) {
                            Status.Empty
                        } else {
                            Status.Error(null)
                        }
                    }
                }

                is Result.Failure -> Status.Error(null)
            }
    }
}
