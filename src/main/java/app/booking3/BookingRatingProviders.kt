package app.booking3

import addcard.AddCardUseCase
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddCardDismissAltRef2
import app.booking.bindings.AddCardDismissRef2
import app.booking.bindings.GoToStoreRatingPromptFunction
import app.booking.bindings.OnRatingDismissedFunction
import app.booking.bindings.RefreshFunction
import app.booking.pickup.PickupViewModel
import app.di.BookingViewModelModule
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.rating.RatingPromptRepositoryImpl
import app.rating.source.RatingSource
import app.rating.support.RatingSupport
import app.rating2.BookingRatingViewModel
import booking.rating.RequestUnratedBookingUseCaseImpl
import com.belronex.passengerapp.ViewModelFactory
import domain.rating.CreateBookingRatingUseCaseImpl
import reviews.ReviewService
import app.card.validation.DomainCardValidatorImpl
import app.factory2.TipValueFactory
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment6.PaymentRepositoryImpl
import app.ui.utils.UiUtils
import com.belronex.passengerapp.AccountViewModelModule
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import util.ResultUtils

/**
 * Builds the card adding step of the manage payment methods flow, the flight-info check of the
 * booking's trip details and the rating screen of a finished booking.
 */
object BookingRatingProviders {
    /**
     * The check of the flight info a passenger enters; the zone module instance carries no state
     * and is not read.
     */
    @JvmStatic
    fun provideZoneSettings(zoneModule: ResultUtils): ResultUtils = ResultUtils()

    /**
     * Both dismiss callbacks go through the manage payment methods router.
     */
    @JvmStatic
    internal fun provideManagePaymentMethodsAddCardViewModel(
        module: AccountViewModelModule,
        application: Application,
        paymentRepository: PaymentRepositoryImpl,
        addCard: AddCardUseCase,
        confirmPaymentMethod: ConfirmStripePaymentMethodUseCaseImpl,
        uiUtils: UiUtils,
        countries: AvailableCountriesProvider,
        cardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProvider,
        analytics: TrackEventDelegateUseCaseImpl,
        router: ManagePaymentMethodsRouterImpl,
    ): TipValueFactory =
        TipValueFactory(
            application,
            paymentRepository,
            analytics,
            countries,
            uiUtils,
            localeProvider,
            addCard,
            cardValidator,
            confirmPaymentMethod,
            AddCardDismissRef2(router),
            AddCardDismissAltRef2(router),
        )

    /**
     * The rating screen of a booking picked by id: its feedback options come from the backend's
     * ratings, dismissing and the store prompt go through the booking coordinator, and a sent
     * rating refreshes the pickup view model that the current activity holds.
     */
    @JvmStatic
    fun provideBookingRatingViewModel(
        module: BookingViewModelModule,
        application: Application,
        activityTracker: ActivityLifecycleTracker,
        pickupFactory: ViewModelFactory<PickupViewModel>,
        historyDetails: FetchHistoryDetailsUseCaseImpl,
        createBookingRating: CreateBookingRatingUseCaseImpl,
        ratingSupport: RatingSupport,
        analytics: TrackElnoViaAnalyticsEventUseCaseImpl,
        ratingStore: RatingPromptRepositoryImpl,
        requestUnratedBooking: RequestUnratedBookingUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        reviews: ReviewService,
    ): BookingRatingViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The booking rating screen needs the activity that holds its pickup view model"
        }
        val pickup = ViewModelProvider(activity, pickupFactory)[PickupViewModel::class.java]
        return BookingRatingViewModel(
            application,
            createBookingRating,
            ratingSupport,
            ratingStore,
            RatingSource(reviews),
            requestUnratedBooking,
            OnRatingDismissedFunction(coordinator),
            RefreshFunction(pickup),
            GoToStoreRatingPromptFunction(coordinator),
            historyDetails,
            analytics,
        )
    }
}
