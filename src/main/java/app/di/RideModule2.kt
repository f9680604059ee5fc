/*
 * Provides a BookingRatingViewModel, a ResultUtils instance and a TipValueFactory. The rating view
 * model reaches a pickup view model, taken from the store of the activity currently in front,
 * through a refresh wrapper, and reaches the booking coordinator through two further wrappers. The
 * TipValueFactory gets two dismiss wrappers made from one payment-methods router. UtilsModule is
 * only an alias of ResultUtils, so provideRideRepository takes and returns the same type.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import app.booking.bindings.GoToStoreRatingPromptFunction
import app.booking.bindings.OnRatingDismissedFunction
import app.booking.bindings.PostTripViewModelProvider
import app.booking.bindings.RefreshFunction
import app.navigation5.PlaceBookingCoordinator
import app.rating2.BookingRatingViewModel
import util.ResultUtils
import util.ResultUtils as UtilsModule
import app.booking.pickup.PickupViewModel
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import domain.rating.CreateBookingRatingUseCaseImpl
import app.rating.RatingPromptRepositoryImpl
import booking.rating.RequestUnratedBookingUseCaseImpl
import app.rating.source.RatingSource as RatingAnalyticsTracker
import app.rating.support.RatingSupport as ClockProvider
import app.lifecycle.ActivityLifecycleTracker
import app.modules.ScreenModule
import com.belronex.passengerapp.ViewModelFactory
import com.belronex.passengerapp.BookingErrorMapper
import app.payment6.PaymentRepositoryImpl
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import addcard.AddCardUseCase as CardSuggestionProvider
import app.ui.utils.UiUtils
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProviderImpl
import app.card.validation.DomainCardValidatorImpl
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.factory2.TipValueFactory
import app.booking.bindings.AddCardDismissRef2
import app.booking.bindings.AddCardDismissAltRef2
import countries.AvailableCountriesProvider

object RideModule2 : FeatureModule {

    @JvmStatic
    fun provideRideViewModel(
        module: ScreenModule,
        application: Application,
        contextProvider: ActivityLifecycleTracker,
        viewModelFactory: ViewModelFactory<PickupViewModel>,
        fetchHistoryDetailsUseCase: FetchHistoryDetailsUseCaseImpl,
        createBookingRatingUseCase: CreateBookingRatingUseCaseImpl,
        clockProvider: ClockProvider,
        trackEvent: TrackElnoViaAnalyticsEventUseCaseImpl,
        ratingPromptRepository: RatingPromptRepositoryImpl,
        requestUnratedRidesUseCase: RequestUnratedBookingUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        ratingAnalyticsTracker: RatingAnalyticsTracker,
    ): BookingRatingViewModel {
        // The post-trip view model lives in the current activity's store, so one must be current.
        val activity: ComponentActivity = checkNotNull(contextProvider.getCurrentActivity()) {
            "The booking rating screen needs the activity that holds its pickup view model"
        }
        // PostTripViewModelProvider is the lazy initializer for the PickupViewModel. Reading
        // .value below runs it during this provider call, so RefreshFunction holds a resolved
        // instance.
        val pickupLazy = lazy(
            PostTripViewModelProvider(
                activity,
                viewModelFactory
            )
        )

        // Argument order differs from the parameters: createBookingRatingUseCase and clockProvider
        // come right after application, while fetchHistoryDetailsUseCase and trackEvent close the
        // list.
        return BookingRatingViewModel(
            application,
            createBookingRatingUseCase,
            clockProvider,
            ratingPromptRepository,
            ratingAnalyticsTracker,
            requestUnratedRidesUseCase,
            OnRatingDismissedFunction(coordinator),
            RefreshFunction(pickupLazy.value),
            GoToStoreRatingPromptFunction(coordinator),
            fetchHistoryDetailsUseCase,
            trackEvent
        )
    }

    @JvmStatic
    fun provideRideRepository(
        module: UtilsModule
    ): ResultUtils {
        // A fresh ResultUtils is built on every call.
        return ResultUtils()
    }

    /**
     * internal limits this provider to its own module. AddCardDismissRef2 and
     * AddCardDismissAltRef2 both wrap the same managePaymentMethodsRouterImpl and go last, with
     * Ref2 before AltRef2. analyticsTracker is the third argument, although it is listed near the
     * end of the parameters.
     */
    @JvmStatic
    internal fun provideTripTracker(
        module: BookingErrorMapper,
        application: Application,
        paymentRepository: PaymentRepositoryImpl,
        cardSuggestionProvider: CardSuggestionProvider,
        confirmStripePaymentMethodUseCase: ConfirmStripePaymentMethodUseCaseImpl,
        uiUtils: UiUtils,
        countriesProvider: AvailableCountriesProvider,
        domainCardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProviderImpl,
        analyticsTracker: TrackEventDelegateUseCaseImpl,
        managePaymentMethodsRouterImpl: ManagePaymentMethodsRouterImpl
    ): TipValueFactory {
        return TipValueFactory(
            application,
            paymentRepository,
            analyticsTracker,
            countriesProvider,
            uiUtils,
            localeProvider,
            cardSuggestionProvider,
            domainCardValidator,
            confirmStripePaymentMethodUseCase,
            AddCardDismissRef2(managePaymentMethodsRouterImpl),
            AddCardDismissAltRef2(managePaymentMethodsRouterImpl)
        )
    }


}
