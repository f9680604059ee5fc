/*
 * Provides four objects: a TipOptionsViewModelFactory, a PreBookDateTimePickerViewModel, a
 * PickupViewModel and a TipPostTripViewModel. Routers and coordinators reach constructors only
 * through binding wrappers such as DatePickerRef or GoToPairingReference. The date picker also
 * binds its date selection to an offer view model resolved from the current activity's store.
 * Several imports alias one type under two names; for example, FavouritesSource and
 * AddressRepository both mean favourites.FavouriteRepository, so parameters that look distinct can
 * share a type. Constructor arguments are positional and follow each constructor's order.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import app.booking.bindings.AddCardDismissAltRef
import app.booking.bindings.AddCardDismissRef
import app.booking.bindings.DateDismissRef
import app.booking.bindings.DateSelectedRef
import app.booking.bindings.DatePickerRef
import app.booking.bindings.TimePickerRef
import app.booking.bindings.UiStateViewModelInitializer as ViewModelLazyUoLoader
import app.booking.bindings.RideRatingRef
import app.booking.bindings.TipPostTripSuspendLambda
import app.booking.bindings.TipPostTripSuspendLambdaOne
import app.booking.bindings.TipPostTripSuspendLambda2
import app.booking.pickup.PickupViewModel
import app.formatting.CurrencyPriceFormatter
import app.formatting.DateFormatter
import app.formatting.TimeFormatter
import app.formatting.MonthDayDateFormatter
import app.formatting.MonthDayDateFormatter as PickupTimeFormatter
import app.formatting.IntegerFormatter
import app.formatting.DecimalPriceFormatter
import app.ui.utils.UiUtils
import favourites.FavouriteRepository as FavouritesSource
import favourites.FavouriteRepository as AddressRepository
import booking2.BookingRepositoryImpl as AddressSearchProvider
import app.formatting.DateFormatter as GeocoderProvider
import cancellation.CancelBookingUseCase as SupportInfoProvider
import app.payment.googlepay.GooglePayRepositoryImpl as ReceiptRepository
import app.payment7.PaymentMethodFormatterImpl
import network.NetworkStatus as UpdatePaymentMethodUseCase
import navigation.FlowLauncher as TimeProvider
import app.fees.FeeMessageProviderImpl
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.storage.PreferenceStorage as PreferencesRepository
import app.payment2.StripeNativePaymentMethodUseCase
import app.configuration.ConfigurationRepository
import app.tip.TipPostTripViewModel
import app.factory2.TipOptionsViewModelFactory
import app.payment.cards.AddCardRouterImpl
import app.payment6.PaymentRepositoryImpl
import addcard.AddCardUseCase as CardSuggestionProvider
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import countries.AvailableCountriesProvider
import app.card.validation.DomainCardValidatorImpl
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProviderImpl
import app.lifecycle.ActivityLifecycleTracker
import app.modules.ScreenModule
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.navigation5.PlaceBookingCoordinator
import app.navigation5.ElnoViaCoordinator
import app.prebooking3.PreBookDateTimePickerViewModel
import app.delivery.ShouldShowDeliveryChipUseCase
import app.pairing2.ShouldShowPairingUseCase
import com.belronex.passengerapp.ViewModelModule
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import booking.date.NotPlacedBookingDateSaver
import booking.rating.RequestUnratedBookingUseCaseImpl
import config.BookingConfigProvider as BookingDateRepository
import app.nordalia.GetNordaLiaUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.navigation4.GoToAddressFromPickupReference
import app.navigation4.OnFavSelectedFromPickupReference
import app.navigation4.GoToCreateFavouriteReference
import app.navigation4.GoToFavouriteActionsReference
import app.navigation4.OnBackFromPickupReference
import app.navigation4.GoToAppSettingsReference
import app.navigation4.GoToLocationSettingsRef
import app.navigation4.GoToDeliveryRef
import app.navigation4.GoToPartnerDeliveryRef
import app.navigation4.GoToPairingReference
import app.navigation4.GoToRideRatingReference
import usecase.SharedViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl
import com.belronex.passengerapp.BookingErrorMapper

object ServiceModuleW : FeatureModule {

    /**
     * Takes the same kinds of dependencies as RideModule2.provideTripTracker, but uses
     * AddCardRouterImpl and puts the two dismiss wrappers in the opposite order. Here
     * AddCardDismissAltRef comes before AddCardDismissRef, so swapping them changes which wrapper
     * each constructor slot receives.
     */
    @JvmStatic
    internal fun provideMapRouteProvider(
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
        addCardRouter: AddCardRouterImpl
    ): TipOptionsViewModelFactory {
        return TipOptionsViewModelFactory(
            application,
            paymentRepository,
            analyticsTracker,
            countriesProvider,
            uiUtils,
            localeProvider,
            cardSuggestionProvider,
            domainCardValidator,
            confirmStripePaymentMethodUseCase,
            AddCardDismissAltRef(addCardRouter),
            AddCardDismissRef(addCardRouter)
        )
    }

    /**
     * monthDayDateFormatter is spelled app.formatting.UiUtils in full because the simple name
     * UiUtils in this file is imported as app.ui.utils.UiUtils. DatePickerRef, TimePickerRef and
     * DateDismissRef all wrap the same coordinator, while DateSelectedRef is bound to the offer
     * view model. checkNotNull throws IllegalStateException with its message if no activity is
     * current.
     */
    @JvmStatic
    fun provideAddressSearch(
        module: ViewModelModule,
        application: Application,
        dateFormatter: TimeFormatter,
        monthDayDateFormatter: app.formatting.UiUtils,
        coordinator: PlaceBookingCoordinator,
        bookingDateRepository: BookingDateRepository,
        getMaxBookingDateUseCase: GetMaxBookingDateUseCaseImpl,
        notPlacedBookingDateSaver: NotPlacedBookingDateSaver,
        trackEvent: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        viewModelFactory: ViewModelFactory<OfferViewModelImpl>,
        contextProvider: ActivityLifecycleTracker
    ): PreBookDateTimePickerViewModel {
        // The loader resolves the offer from the current activity's store, so one must be current.
        val activity: ComponentActivity = checkNotNull(contextProvider.getCurrentActivity()) {
            "The offer date step needs the activity that holds its offer"
        }
        // ViewModelLazyUoLoader is an alias of the same UiStateViewModelInitializer used in
        // QuoteFeatureModule. Its .value is read in the constructor call below, so the offer view
        // model is resolved while this provider runs.
        val offerViewModelLazy = lazy(
            ViewModelLazyUoLoader(
                activity,
                viewModelFactory
            )
        )

        return PreBookDateTimePickerViewModel(
            application,
            dateFormatter,
            monthDayDateFormatter,
            DatePickerRef(coordinator),
            TimePickerRef(coordinator),
            bookingDateRepository,
            getMaxBookingDateUseCase,
            notPlacedBookingDateSaver,
            trackEvent,
            DateSelectedRef(offerViewModelLazy.value),
            DateDismissRef(coordinator)
        )
    }

    /**
     * favouritesSource and locationHistoryRepository are both favourites.FavouriteRepository. In
     * the constructor call, favouritesSource is the second argument and locationHistoryRepository
     * the sixth, and mixing them up would still compile.
     */
    @JvmStatic
    fun provideFareEstimator(
        module: SharedViewModelModule,
        application: Application,
        favouritesSource: FavouritesSource,
        locationHistoryRepository: AddressRepository,
        bookingCoordinator: PlaceBookingCoordinator,
        shouldShowDeliveryChip: ShouldShowDeliveryChipUseCase,
        shouldShowPairingServicesChip: ShouldShowPairingUseCase,
        requestUnratedRidesUseCase: RequestUnratedBookingUseCaseImpl,
        trackEvent: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        timeFormatter: PickupTimeFormatter,
        getNordaLiaUseCase: GetNordaLiaUseCase
    ): PickupViewModel {
        // Eleven navigation wrappers are made from the same bookingCoordinator and placed between
        // timeFormatter and trackEvent. getNordaLiaUseCase is the last argument.
        return PickupViewModel(
            application, favouritesSource, shouldShowDeliveryChip,
            shouldShowPairingServicesChip, requestUnratedRidesUseCase, locationHistoryRepository, timeFormatter,
            GoToPairingReference(bookingCoordinator),
            GoToRideRatingReference(bookingCoordinator),
            OnFavSelectedFromPickupReference(bookingCoordinator),
            GoToCreateFavouriteReference(bookingCoordinator),
            GoToFavouriteActionsReference(bookingCoordinator),
            GoToAddressFromPickupReference(bookingCoordinator),
            OnBackFromPickupReference(bookingCoordinator),
            GoToAppSettingsReference(bookingCoordinator),
            GoToLocationSettingsRef(bookingCoordinator),
            GoToDeliveryRef(bookingCoordinator),
            GoToPartnerDeliveryRef(bookingCoordinator),
            trackEvent,
            getNordaLiaUseCase
        )
    }

    /**
     * Several parameter types are aliases: GeocoderProvider is app.formatting.DateFormatter,
     * SupportInfoProvider is cancellation.CancelBookingUseCase and UpdatePaymentMethodUseCase is
     * network.NetworkStatus, so the constructor's type checks go by those types, not the names
     * shown. Around the three fresh suspend lambdas and the rating reference, the injected
     * arguments pass through. timeFormatter and dateFormatter follow currencyPriceFormatter, and
     * configurationRepository is last.
     */
    @JvmStatic
    fun provideCheckoutFlow(
        module: ScreenModule,
        application: Application,
        addressSearchProvider: AddressSearchProvider,
        geocoderProvider: GeocoderProvider,
        supportInfoProvider: SupportInfoProvider,
        elnoViaCoordinator: ElnoViaCoordinator,
        trackEvent: TrackElnoViaAnalyticsEventUseCaseImpl,
        currencyPriceFormatter: CurrencyPriceFormatter,
        timeFormatter: IntegerFormatter,
        dateFormatter: DecimalPriceFormatter,
        updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
        timeProvider: TimeProvider,
        receiptRepository: ReceiptRepository,
        feeMessageProvider: FeeMessageProviderImpl,
        paymentMethodFormatter: PaymentMethodFormatterImpl,
        fetchHistoryDetailsUseCase: FetchHistoryDetailsUseCaseImpl,
        preferencesRepository: PreferencesRepository,
        stripeNativePaymentMethodUseCase: TrackEventDelegateUseCaseImpl,
        configurationRepository: ConfigurationRepository,
    ): TipPostTripViewModel {
        // Three suspend-lambda arguments are built fresh. Only the rating reference is wired
        // to the coordinator here.
        return TipPostTripViewModel(
            application,
            addressSearchProvider,
            geocoderProvider,
            supportInfoProvider,
            trackEvent,
            TipPostTripSuspendLambda(),
            RideRatingRef(elnoViaCoordinator),
            TipPostTripSuspendLambdaOne(),
            currencyPriceFormatter,
            timeFormatter,
            dateFormatter,
            TipPostTripSuspendLambda2(),
            updatePaymentMethodUseCase,
            paymentMethodFormatter,
            receiptRepository,
            timeProvider,
            feeMessageProvider,
            fetchHistoryDetailsUseCase,
            preferencesRepository,
            stripeNativePaymentMethodUseCase,
            configurationRepository,
        )
    }

}
