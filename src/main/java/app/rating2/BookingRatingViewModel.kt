/*
 * Rating view model for a booking that is identified by id. The booking is loaded through the
 * history-details use case, and each lifecycle hook of RatingViewModel2 sends one ride-rating
 * analytics event through trackAsync. The bookingId field must be set before fetchBooking runs, or
 * that call fails.
 */
package app.rating2

import android.app.Application
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.history2.FetchHistoryDetailsUseCase
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.analytics.events2.AppRatingPromptRequested
import analytics.ride.RideRatingSubmitFailedEvent
import analytics.ride.RideRatingSubmitSelectedEvent
import analytics.ride.RideRatingSubmitSucceededEvent
import analytics.ride.RideRatingViewedEvent
import app.ui.trackAsync
import booking.model.DomainBooking
import app.error.AppError
import state.Result
import domain.rating.CreateBookingRatingUseCaseImpl
import app.rating.RatingPromptRepositoryImpl
import app.rating.source.RatingSource
import app.rating.support.RatingSupport
import booking.rating.RequestUnratedBookingUseCaseImpl
import app.booking.bindings.OnRatingDismissedFunction
import app.booking.bindings.RefreshFunction
import app.booking.bindings.GoToStoreRatingPromptFunction

@Suppress("LongParameterList")
class BookingRatingViewModel(
    application: Application,
    createBookingRating: CreateBookingRatingUseCaseImpl,
    ratingSupport: RatingSupport,
    ratingStore: RatingPromptRepositoryImpl,
    ratingSource: RatingSource,
    requestUnratedBooking: RequestUnratedBookingUseCaseImpl,
    onRatingDismissed: OnRatingDismissedFunction,
    refresh: RefreshFunction,
    goToStore: GoToStoreRatingPromptFunction,
    bookingRepository: FetchHistoryDetailsUseCaseImpl,
    navigator: TrackElnoViaAnalyticsEventUseCaseImpl
) : RatingViewModel2(
    application,
    createBookingRating,
    ratingSupport,
    ratingStore,
    requestUnratedBooking,
    ratingSource,
    onRatingDismissed::invoke,
    refresh::invoke,
    goToStore::invoke,
) {
    /**
     * While this is null, fetchBooking returns a Failure without calling the repository.
     */
    var bookingId: String? = null
    /**
     * The constructor's concrete implementations are re-exposed under their interface types, so
     * the class body sees only the use-case interfaces.
     */
    val bookingRepository: FetchHistoryDetailsUseCase = bookingRepository
    val navigator: TrackAnalyticsEventUseCase = navigator

    override suspend fun fetchBooking(): Result<DomainBooking> {
        // With an id, the repository's Result is returned as is; only the null-id case builds the
        // "Missing booking id" failure.
        return bookingId?.let {
            bookingRepository.fetchBookingHistoryDetails(it)
        } ?: Result.Failure(AppError("Missing booking id"))
    }

    override fun prepareSubmit() {
        trackAsync(navigator, RideRatingSubmitSelectedEvent)
    }

    /**
     * The hook named "done" sends the viewed event, not a completion event.
     */
    override fun onRatingDone() {
        trackAsync(navigator, RideRatingViewedEvent)
    }

    /**
     * The store prompt request is tracked as an app-rating event, not a ride-rating event.
     */
    override fun prepareStore() {
        trackAsync(navigator, AppRatingPromptRequested)
    }

    override fun onSendFailed() {
        trackAsync(navigator, RideRatingSubmitFailedEvent)
    }

    override fun onSendSucceeded() {
        trackAsync(navigator, RideRatingSubmitSucceededEvent)
    }

}
