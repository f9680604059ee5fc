/*
 * Rating view model that takes its booking from the current booking placement state rather than
 * from an id. It passes the end-rating and store-prompt bindings straight to RatingViewModel2. It
 * reports the same ride-rating analytics events on the same hooks as BookingRatingViewModel.
 */
package app.rating2

import android.app.Application
import app.analytics.events2.AppRatingPromptRequested
import analytics.ride.RideRatingSubmitFailedEvent
import analytics.ride.RideRatingSubmitSelectedEvent
import analytics.ride.RideRatingSubmitSucceededEvent
import analytics.ride.RideRatingViewedEvent
import app.booking.placement.BookingPlacementState
import app.booking.fetch.BookingFetcher
import app.booking.fetch.BookingFetcherImpl
import app.ui.trackAsync
import app.analytics4.TrackAnalyticsEventUseCase
import booking.model.DomainBooking
import app.error.AppError
import state.Result
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.EndRatingRef
import app.booking.bindings.EndRatingPromptRef
import app.booking.bindings.StoreRatingPromptRef
import app.rating.RatingPromptRepositoryImpl
import app.rating.source.RatingSource
import app.rating.support.RatingSupport
import domain.rating.CreateBookingRatingUseCaseImpl
import booking.rating.RequestUnratedBookingUseCaseImpl

class ElnoViaRatingViewModel(
    application: Application,
    createBookingRating: CreateBookingRatingUseCaseImpl,
    ratingSupport: RatingSupport,
    ratingStore: RatingPromptRepositoryImpl,
    ratingSource: RatingSource,
    requestUnratedBooking: RequestUnratedBookingUseCaseImpl,
    onRatingDismissed: EndRatingRef,
    refresh: EndRatingPromptRef,
    goToStoreRating: StoreRatingPromptRef,
    bookingFetcher: BookingFetcherImpl,
    navigator: TrackElnoViaAnalyticsEventUseCaseImpl
) : RatingViewModel2(
    application,
    createBookingRating,
    ratingSupport,
    ratingStore,
    requestUnratedBooking,
    ratingSource,
    onRatingDismissed,
    refresh,
    goToStoreRating
) {
    /**
     * The constructor's concrete fetcher and tracker are kept here under their interface types.
     */
    val bookingFetcher: BookingFetcher = bookingFetcher
    val navigator: TrackAnalyticsEventUseCase = navigator

    override suspend fun fetchBooking(): Result<DomainBooking> {
        // Each call asks the fetcher afresh. Only a placed booking yields a Success. Idle and
        // NotPlacedBooking both map to one generic failure, so callers cannot tell the two apart.
        return when (val state = bookingFetcher.fetch()) {
            is BookingPlacementState.PlacedBooking ->
                Result.Success(state.domainBooking)
            is BookingPlacementState.Idle, is BookingPlacementState.NotPlacedBooking ->
                Result.Failure(AppError("Unable to fetch booking."))
        }
    }

    override fun prepareSubmit() {
        trackAsync(navigator, RideRatingSubmitSelectedEvent)
    }

    /**
     * The viewed event is sent from the "done" hook.
     */
    override fun onRatingDone() {
        trackAsync(navigator, RideRatingViewedEvent)
    }

    /**
     * Requesting the store prompt sends the app-rating event.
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
