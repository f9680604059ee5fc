package app.booking3

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndRatingPromptRef
import app.booking.bindings.EndRatingRef
import app.booking.bindings.StoreRatingPromptRef
import app.booking.fetch.BookingFetcherImpl
import app.di.BookingViewModelModule
import app.domain.Effect
import app.favourite.delete.DeleteFavouriteUseCaseImpl
import app.favourites.flow.ManageFavouritesRouter
import app.navigation5.ElnoViaCoordinator
import app.rating.RatingPromptRepositoryImpl
import app.rating.source.RatingSource
import app.rating.support.RatingSupport
import app.rating2.ElnoViaRatingViewModel
import booking.rating.RequestUnratedBookingUseCaseImpl
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel
import domain.rating.CreateBookingRatingUseCaseImpl
import fares.FareRepository
import repositories.FavouriteRepositoryImpl
import reviews.ReviewService

/**
 * Builds the favourites list of the settings flow and the rating screen at the end of a tracked
 * ride.
 */
object ElnoViaRatingProviders {
    /**
     * Editing a favourite and adding one open their screens through the manage favourites router,
     * and closing the list leaves the settings flow; the module is not read.
     */
    @JvmStatic
    fun provideFavouritesListViewModel(
        module: AccountViewModelModule,
        application: Application,
        favouriteRepository: FavouriteRepositoryImpl,
        router: ManageFavouritesRouter,
        deleteFavourite: DeleteFavouriteUseCaseImpl,
        analytics: TrackEventDelegateUseCaseImpl,
    ): FavouritesListViewModel =
        FavouritesListViewModel(
            application,
            favouriteRepository,
            deleteFavourite,
            analytics,
        ) { effect ->
            when (effect) {
                is Effect.EditFavourite -> router.goToEditFavourite(effect)
                is Effect.CreateFavourite -> router.openAddFavourite(effect)
                Effect.Dismissed, Effect.Cancelled -> router.dismiss()
                else -> Unit
            }
        }

    /**
     * The ride to rate is the placed booking of the bookings the unrated-booking check reads; its
     * feedback options come from the backend's ratings, and ending the rating, its prompt and the
     * store prompt go through the ride-tracking coordinator. The ride's fare is not shown here.
     */
    @JvmStatic
    fun provideElnoViaRatingViewModel(
        module: BookingViewModelModule,
        application: Application,
        fareRepository: FareRepository,
        createBookingRating: CreateBookingRatingUseCaseImpl,
        ratingSupport: RatingSupport,
        analytics: TrackElnoViaAnalyticsEventUseCaseImpl,
        ratingStore: RatingPromptRepositoryImpl,
        requestUnratedBooking: RequestUnratedBookingUseCaseImpl,
        coordinator: ElnoViaCoordinator,
        reviews: ReviewService,
    ): ElnoViaRatingViewModel =
        ElnoViaRatingViewModel(
            application,
            createBookingRating,
            ratingSupport,
            ratingStore,
            RatingSource(reviews),
            requestUnratedBooking,
            EndRatingRef(coordinator),
            EndRatingPromptRef(coordinator),
            StoreRatingPromptRef(coordinator),
            BookingFetcherImpl(requestUnratedBooking.bookings),
            analytics,
        )
}
