package com.belronex.passengerapp

import yh.VehicleRepositoryImpl
import bi.GetFareUseCaseImpl
import offerselection.OfferSelectionUseCaseImpl
import android.content.Context
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import app.eligibility.FareValidatorImpl
import app.account.FetchUserAccountUseCase
import app.account.FetchUserAccountUseCaseImpl
import app.address.AddressRepository
import app.favouritesdata.FavouritesFlowState
import app.address.provider.AddressProvider
import app.analytics.EventTracker
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.auth2.CurrentAccountSource
import app.auth2.TokenRepository
import app.auth2.SessionManagerImpl
import location.LocationProviderImpl
import logout.LogoutUseCaseImpl
import logout.remote.LogoutRemoteImpl
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.AddressSelector
import app.booking.addresssearch.DestinationSelector
import app.booking.addresssearch.StopSelector
import app.addressfield.NoneFieldType
import app.addressfield.ViaFieldType
import app.booking.addresssearch.FetchDetailsUseCase
import app.booking.flow.UrlOpenerImpl
import app.formatting.PercentFormatterImpl
import app.booking.network.BookingRequestSource
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.PairingCreateBookingNetworkDataSource
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.booking.network.UpdateBookingNetworkDataSource
import app.booking2.BookingConfirmer
import app.booking2.ConfirmBookingUseCase
import app.booking4.BookingActionUseCaseImpl
import app.booking2.StandardConfirmBookingUseCase
import app.booking3.ApplicationProviders
import app.booking3.MapperDefaults
import app.booking3.QuoteDefaults
import app.caltarix.FlightInfoMapper
import app.card.validation.DomainCardValidatorImpl
import app.coordinator.EventMapperImpl
import app.coupon.GetBookingCouponUseCaseImpl
import app.confirmpairing.ConfirmPairingUseCaseImpl
import app.pairing3.FetchPairingInfoUseCaseImpl
import app.payment.validation.CardAmountLimits
import pairing3.PairingApi
import pairing3.PairingNetworkDataSource
import prebooking.UpdatePrebookingViaUseCase
import app.creditcard.FetchCreditCardUseCaseImpl
import app.deeplink.DeepLinkSourceImpl
import app.delivery.fleets.FetchStandardFleetsUseCase
import app.domain.DomainEta
import app.elnovia.ElnoViaNetworkDataSource
import app.elnovia.ElnoViaUseCase
import app.formatting.BookingsFormatter
import app.formatting.TimeFormatter
import app.holder.BookingHolder
import app.info.AppInfo
import app.location.AndroidLocationDataSource
import app.navigation.FlowNavigator as AppFlowNavigator
import app.navigation2.AltNavigationLauncher
import app.navigation2.NavigationLauncher
import app.navigation5.AppInfo as RideAppInfo
import app.navigation5.DateTimePickerImpl
import app.navigation5.LauncherFlowCoordinator
import app.update.AndroidApplicationUpdateDataSource
import app.update.AppUpdateNetworkDataSource
import app.update.AppVersionApi
import auth.AccountTokenProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.navigation5.ElnoViaCoordinator
import app.navigation5.FlowLauncherImpl
import app.navigation5.PlaceBookingCoordinator
import app.navigation5.PlaceBookingCoordinatorImpl
import app.navigation5.PrebookingPaymentAuthorizationCoordinatorImpl
import app.navigation5.RideRepository
import app.navigation5.ServiceHolder
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.onboarding.repository.OnboardingProfileRepository
import app.tip.CustomTipCoordinatorImpl
import tip.DefaultTipValuesUseCase
import tip.options.TipOptionsUseCase
import app.onboarding.stepresult.EmailStepCompletionResultUseCase
import app.onboarding.stepresult.NamesStepCompletionResultUseCase
import app.onboarding.stepresult.PaymentMethodStepCompletionResultUseCase
import app.onboarding.stepresult.SimpleStepCompletionResultUseCase
import app.payment.BookingPaymentMethodUseCase
import app.payment.PaymentMethodRepositoryImpl
import app.payment.PaymentNavigator
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment.methods.FetchPaymentMethodsUseCaseImpl
import app.payment.validation.ValidationRuleImpl
import app.di.NonBlankValidator
import app.quote.LocationQuoteFetcher
import app.payment3.GooglePayDataSource
import app.payment3.GooglePaymentRepository
import app.payment3.PaymentRepository
import app.payment2.StripeNativePaymentMethodUseCase
import app.payment3.StripeWrapper
import app.remotesettings.RemoteSettingsApi
import app.remotesettings.RemoteSettingsDataSourceImpl
import app.payment6.PaymentRepositoryImpl
import app.permission.PermissionCheck
import network.NotificationPermissionStatus
import app.permissionhandler.impl.PermissionHandlerImpl
import app.permissions.NotificationPermissionRequest
import app.permissions.PermissionRequester
import app.prebooking.PrebookingRepository
import app.prefs.SeenPromptStoreImpl
import app.storage.PreferenceStorage
import app.rating.RatingPromptRepositoryImpl
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.savecard.SaveExistingCreditCardUseCase
import app.session.SessionProvider
import addresssearch.SearchRepositoryImpl
import app.login.RefreshUseCase
import app.login.RefreshUseCaseImpl
import loginhelper.LoginHelper
import app.user.network.UserNetworkDataSource
import app.usersettings.UserSettingsDataSource
import app.util.ApiCaller
import app.vehicle.VehicleMapper
import app.version.VersionInfo
import belrevo.PrebookingAuthorizationUseCase
import belrevo.PrebookingAuthorizationUseCaseImpl
import booking.date.PlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import booking2.BookingRepositoryImpl
import bookingdetails.BookingDetailsLoader
import bookingdetails.BookingDetailsUseCase
import bookingstatus.BookingStatusUseCase
import completion.OnboardingCompletionHandler
import cancelbooking.CancelBookingUseCaseImpl
import confirmpayment.ConfirmPaymentUseCaseImpl
import countries.AvailableCountriesProvider
import data.offer.CurrentOfferRepositoryImpl
import datasource.MaxDateRepository
import datetime.DateTimeProvider
import deleteaccount.ProfileLoader
import detailsmapping.BookingDetailsMapper
import device.UpdateDeviceUseCase
import device.UpdateDeviceUseCaseImpl
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl
import domain.store.DataStore
import domain.store.InMemoryDataStore
import fareestimation.FareRulesUseCase
import fareestimation.FareTypesUseCase
import fares.FareRepository
import fetch.CouponFetcher
import app.coupon.list.CouponProvider
import fares.FareRepositoryImpl
import history.navigation.HistoryCoordinatorImpl
import javax.inject.Provider
import navigation.UrlOpener
import app.di.BookingCustomFieldsStore
import app.di.FareRequestMapper
import repository.CustomFieldsRepository
import submission.CustomFieldsSubmitter
import fare.data.FareApiImpl
import mirito.MiriToUseCaseImpl
import app.web.TermsUrlProvider
import offer.network.FleetServiceImpl
import offer.network.OfferService
import onboarding.data.OnboardingRepositoryImpl
import payment.usecase.DeleteCardUseCase
import pickup.PickupRepository
import pickuptime.PickupTimeStore
import prebooking.UpdatePrebookingDestinationUseCase
import prebooking.UpdatePrebookingPickupUseCase
import preferences.EmailPreferencesImpl
import preferences.RatingStore
import pricing.FareUseCaseImpl
import profile.UserProfileControllerImpl
import redeem.Redeemer
import resolution.FleetRepository
import resolution.InMemoryFleetRepository
import savenotes.SaveNotesUseCase
import service.AppService
import storage.KeyValueStore
import timevalidation.ScheduleValidator
import util.ResultUtils
import validation.BookingValidationUseCase
import zennorix.ZennoRixUseCaseImpl

// Members of the application graph whose classes come from the features still being filled in:
// they extend ApplicationComponent from beside it, so that the component itself, which the
// application class needs at start, compiles on its own. Scoped ones keep one instance per
// component through ApplicationComponent.scopedMember.

val ApplicationComponent.offerNetworkClient: Provider<ApiCaller<OfferService>>
    get() = scopedMember("offerNetworkClient") {
        ApiCaller(OfferService::class.java, retrofitBuilder.get())
    }

/**
 * One booking repository for the process, so every screen sees the same current booking.
 */
val ApplicationComponent.currentBookingRepository: Provider<BookingRepositoryImpl>
    get() = scopedMember("currentBookingRepository") { createBookingRepository() }

/**
 * The details screens read the booking from the same repository as the booking screens.
 */
val ApplicationComponent.bookingDetailsRepository: Provider<BookingRepositoryImpl>
    get() = currentBookingRepository

/**
 * The last arrival estimate, kept for the process so every screen shows the same one.
 */
val ApplicationComponent.currentEtaRepository: Provider<DataStore<DomainEta>>
    get() = scopedMember("currentEtaRepository") { InMemoryDataStore<DomainEta>() }

/**
 * The fare of the booking in progress, one for the process.
 */
val ApplicationComponent.currentFareRepository: Provider<FareRepositoryImpl>
    get() = scopedMember("currentFareRepository") { FareRepositoryImpl() }

/**
 * The fleets resolved for the booking in progress, one for the process.
 */
val ApplicationComponent.currentFleetsRepository: Provider<FleetRepository>
    get() = scopedMember("currentFleetsRepository") { InMemoryFleetRepository() }

/**
 * The signed-in account, read from the stored tokens; one for the process.
 */
val ApplicationComponent.currentAccountRepository: Provider<CurrentAccountSource>
    get() = scopedMember("currentAccountRepository") {
        CurrentAccountSource(keyValueStore.get(), createTokenRepository())
    }

val ApplicationComponent.keyValueStore: Provider<KeyValueStore>
    get() = scopedMember("keyValueStore") { KeyValueStore(preferenceStorage.get()) }

/**
 * The user's settings on this device, one store for the process.
 */
val ApplicationComponent.preferencesRepository: Provider<PreferenceStorage>
    get() = preferenceStorage

/**
 * The name and version of the installed app, which do not change while it runs.
 */
val ApplicationComponent.applicationInfoRepository: Provider<AppInfo>
    get() = scopedMember("applicationInfoRepository") { AppInfo(application()) }

/**
 * Authorizes the payment of prebookings and keeps the authorization in progress, so there is
 * one for the process.
 */
val ApplicationComponent.prebookingPaymentAuthorizationUseCase: Provider<PrebookingAuthorizationUseCase>
    get() = scopedMember("prebookingPaymentAuthorizationUseCase") {
        PrebookingAuthorizationUseCaseImpl(
            createPrebookingPaymentCoordinator(),
            createPrebookingRepository(),
            createPaymentRepository()
        )
    }

/**
 * The Stripe client of the process, set up from the remote payment settings.
 */
val ApplicationComponent.stripeWrapper: Provider<StripeWrapper>
    get() = scopedMember("stripeWrapper") {
        StripeWrapper(contextProvider.get(), RemoteSettingsDataSourceImpl(ApiCaller(RemoteSettingsApi::class.java, retrofitBuilder.get())))
    }

/**
 * The ids of the bookings the user has rated, kept for the process so a booking is not asked
 * to be rated twice.
 */
val ApplicationComponent.currentRatedBookingIdsRepository: Provider<DataStore<List<String>>>
    get() = scopedMember("currentRatedBookingIdsRepository") {
        InMemoryDataStore<List<String>>()
    }

/**
 * The offer the passenger is looking at, one for the process.
 */
val ApplicationComponent.currentOfferRepository: Provider<CurrentOfferRepositoryImpl>
    get() = scopedMember("currentOfferRepository") { CurrentOfferRepositoryImpl() }

/**
 * Checks the flight details the passenger enters; it holds no state.
 */
val ApplicationComponent.zoneModule: ResultUtils
    get() = ResultUtils()

fun ApplicationComponent.createBookingRepository(): BookingRepositoryImpl =
    createBookingRepository(StandardCreateBookingNetworkDataSource(bookingNetworkClient.get()))

/**
 * The repository that requests and confirms a ride paired in the street, through the backend's
 * paired-booking endpoints.
 */
fun ApplicationComponent.createPairingBookingRepository(): BookingRepositoryImpl =
    createBookingRepository(PairingCreateBookingNetworkDataSource(bookingNetworkClient.get()))

/** A booking repository whose rides are requested through [requests]. */
private fun ApplicationComponent.createBookingRepository(requests: BookingRequestSource): BookingRepositoryImpl {
    val bookingApi = bookingNetworkClient.get()
    return BookingRepositoryImpl(
        requests,
        UpdateBookingNetworkDataSource(bookingApi),
        ManageBookingNetworkDataSource(bookingApi),
        ElnoViaNetworkDataSource(elnoViaNetworkClient.get()),
        bookingStore.get()
    )
}

/**
 * The history screens change bookings through the same kind of repository as the booking
 * screens.
 */
fun ApplicationComponent.createHistoryBookingRepository(): BookingRepositoryImpl = createBookingRepository()

/**
 * The passenger's payment methods as the booking request reads them.
 */
fun ApplicationComponent.createUserRepository(): PaymentRepository = createGooglePaymentRepository()

/**
 * What the login flow renews a stored session with: the identity provider refreshes the stored
 * tokens, and the new ones are saved as the session.
 */
fun ApplicationComponent.createSessionRepository(): RefreshUseCase =
    RefreshUseCaseImpl(
        authRepository.get(),
        createTokenRepository(),
        LoginHelper(createTokenRepository(), currentAccountRepository.get())
    )

fun ApplicationComponent.createSessionHelper(): SessionProvider = SessionProvider(createTokenRepository())

/**
 * Locates the booking screen's pickup from the device's location, with the activity in front for
 * the location settings checks.
 */
fun ApplicationComponent.createPickupLocator(): LocationQuoteFetcher =
    LocationQuoteFetcher(AndroidLocationDataSource(contextProvider.get()))

/**
 * Tokens go to their own preferences file, the rest of the session to the app's preferences.
 */
fun ApplicationComponent.createTokenRepository(): TokenRepository =
    TokenRepository(preferenceStorage.get(), securePreferenceStorage.get())

fun ApplicationComponent.createFormatter(): UrlOpener = UrlOpenerImpl(contextProvider.get())

fun ApplicationComponent.createHistoryCoordinator(): HistoryCoordinatorImpl {
    val contextProvider = contextProvider.get()
    return HistoryCoordinatorImpl(
        bookingStore.get(),
        currentFleetsRepository.get(),
        createBookingUseCase(),
        EventMapperImpl(),
        NavigationLauncher(createNavigationHost()),
        AltNavigationLauncher(createNavigationHost()),
        createFlowNavigator(),
        contextProvider,
        DateTimePickerImpl(contextProvider)
    )
}

fun ApplicationComponent.createPrebookingPaymentCoordinator(): PrebookingPaymentAuthorizationCoordinatorImpl =
    PrebookingPaymentAuthorizationCoordinatorImpl(
        contextProvider.get(),
        FlowLauncherImpl(application()),
        createHistoryCoordinator()
    )

fun ApplicationComponent.createPrebookingRepository(): PrebookingRepository =
    PrebookingRepository(hi.PrebookingRepository(createBookingDetailsDataSource()))

internal fun ApplicationComponent.createPaymentRepository(): PaymentRepositoryImpl =
    PaymentRepositoryImpl(
        configurationRepository.get(),
        createPaymentMethodDataSource(),
        createGooglePaymentRepository(),
        stripeWrapper.get()
    )

/**
 * The booking request confirms the booking being placed through the booking API once the backend
 * has accepted it.
 */
internal fun ApplicationComponent.createPaymentStateRepository(): BookingConfirmer = createStandardConfirmBookingUseCase()

/**
 * Google Pay runs against the production environment unless the installed build is
 * debuggable.
 */
fun ApplicationComponent.createGooglePaymentRepository(): GooglePaymentRepository {
    val isProduction = application().applicationInfo.flags and FLAG_DEBUGGABLE == 0
    return GooglePaymentRepository(
        configurationRepository.get(),
        GooglePayDataSource(contextProvider.get(), isProduction),
        stripeWrapper.get()
    )
}

fun ApplicationComponent.createFleetRepository(): FleetServiceImpl = FleetServiceImpl(offerNetworkClient.get())

fun ApplicationComponent.createPickupRepository(): PickupRepository = PickupRepository(createBookingRepository())

fun ApplicationComponent.createPickupTimeStore(): PickupTimeStore = PickupTimeStore(preferenceStorage.get())

fun ApplicationComponent.createBookingValidationUseCase(): BookingValidationUseCase =
    BookingValidationUseCase(createBookingRepository(), configurationRepository.get(), bookingStore.get())

/**
 * The passenger's profile as the booking request reads it.
 */
fun ApplicationComponent.createQuoteRepository(): OnboardingProfileRepository =
    OnboardingProfileRepository(userSettingsRepository.get())

/**
 * Quotes are priced with the payment method the passenger chose.
 */
internal fun ApplicationComponent.createVehicleRepository(): PaymentRepositoryImpl = createPaymentRepository()

/** The ride's request use case: the booking's own notes go out (delivery's QuoteFetcher sends its details instead). */
fun ApplicationComponent.createQuoteService(): app.usecase.GetBookingRequestUseCaseImpl =
    app.usecase.GetBookingRequestUseCaseImpl(
        createQuoteRepository(),
        createVehicleRepository(),
        QuoteDefaults.DEFAULT,
    )

fun ApplicationComponent.createLinkRepository(): DeepLinkSourceImpl = DeepLinkSourceImpl(contextProvider.get())

fun ApplicationComponent.createBookingDetailsMapper(): BookingDetailsMapper =
    BookingDetailsMapper(createBookingDetailsDataSource(), FareValidatorImpl(), MapperDefaults.DEFAULT)

fun ApplicationComponent.createRideRepository(): RideRepository = RideRepository(bookingStore.get())

/**
 * Registers this device with the backend whenever the messaging token changes.
 */
fun ApplicationComponent.createEnvironmentRepository(): UpdateDeviceUseCase =
    UpdateDeviceUseCaseImpl(UserNetworkDataSource(userNetworkClient.get()))

/**
 * Google Play's in-app update manager, one for the process, made by the library's factory from the
 * application context, as AppProvidersModule.createCacheClient makes it.
 */
val ApplicationComponent.appUpdateManager: Provider<AppUpdateManager>
    get() = scopedMember("appUpdateManager") { AppUpdateManagerFactory.create(application()) }

/**
 * The launcher's version check (the backend's support check of this version, then the store's
 * in-app update) and the actions of its deprecation notice. The support check is a public call,
 * made before anyone signs in, so its client carries no session: the shared client's interceptor
 * refuses a call without one.
 */
fun ApplicationComponent.createLauncherFlow(): LauncherFlowCoordinator =
    LauncherFlowCoordinator(
        createAnalyticsRepository(),
        createFormatter(),
        AppUpdateNetworkDataSource(
            ApiCaller(AppVersionApi::class.java, Retrofit.Builder().client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create())),
            AccountTokenProvider(currentAccountRepository.get(), application())
        ),
        AndroidApplicationUpdateDataSource(contextProvider.get(), appUpdateManager.get())
    )

/**
 * Remembers in the app's preferences, under [key], whether a prompt was seen.
 */
internal fun ApplicationComponent.createSeenPromptStore(key: String): SeenPromptStoreImpl =
    SeenPromptStoreImpl(preferenceStorage.get(), key)

/**
 * Coordinates the ride in progress: calls to the driver, the pickup time and the store links.
 */
fun ApplicationComponent.createRideCoordinator(): ElnoViaCoordinator {
    val contextProvider = contextProvider.get()
    return ElnoViaCoordinator(
        RideAppInfo(application()),
        bookingStore.get(),
        createRideRepository(),
        createFleetSource(),
        contextProvider,
        DateTimePickerImpl(contextProvider),
        ServiceHolder(createAppService()),
        LocationProviderImpl(createBookingRepository(), createBookingUseCase())
    )
}

fun ApplicationComponent.createAppService(): AppService = AppService(application())

internal fun ApplicationComponent.createStandardConfirmBookingUseCase(): StandardConfirmBookingUseCase =
    StandardConfirmBookingUseCase(
        currentBookingRepository.get(),
        createBookingRepository(),
        createBookingUseCase()
    )

internal fun ApplicationComponent.createConfirmBookingUseCase(): ConfirmBookingUseCase =
    ConfirmBookingUseCase(
        currentBookingRepository.get(),
        createBookingRepository(),
        createBookingUseCase()
    )

/*
 * The fragment component hands these to its screens' services in the places where they take the
 * booking being placed, the booking API repository and the booking use case (the three parts
 * the confirm-booking use cases above are built from), and the payment repositories.
 */

/** The process-wide repository of the booking being placed. */
internal fun ApplicationComponent.sessionService(): BookingRepositoryImpl = currentBookingRepository.get()

/** The use case that changes the booking held in the booking store. */
internal fun ApplicationComponent.localeService(): BookingActionUseCaseImpl = createBookingUseCase()

/** A booking repository of its own, for the requests a screen sends. */
internal fun ApplicationComponent.dateFormatService(): BookingRepositoryImpl = createBookingRepository()

internal fun ApplicationComponent.formatService(): BookingRepositoryImpl = createBookingRepository()

internal fun ApplicationComponent.userService(): BookingRepositoryImpl = currentBookingRepository.get()

internal fun ApplicationComponent.userLocaleService(): BookingActionUseCaseImpl = createBookingUseCase()

/** The limits a tip amount is checked against before a tip is set on a booking. */
fun ApplicationComponent.regionService(): CardAmountLimits = CardAmountLimits(application())

/**
 * The history coordinator that the history lists' open, rebook, details and error actions go
 * through.
 */
fun ApplicationComponent.bookingDraftService(): HistoryCoordinatorImpl = createHistoryCoordinator()

/** Starts the app's flows (the screens a deep link or a favourite action opens). */
fun ApplicationComponent.deepLinkService(): FlowLauncherImpl = FlowLauncherImpl(application())

/** The payment API repository: the passenger's cards and payment methods. */
internal fun ApplicationComponent.cardService(): PaymentRepositoryImpl = createPaymentRepository()

/** The payment method chosen on this device, kept in the app's preferences. */
fun ApplicationComponent.paymentProviderService(): PaymentMethodRepositoryImpl = PaymentMethodRepositoryImpl(application())

fun ApplicationComponent.activeBookingService(): ElnoViaCoordinator = createRideCoordinator()

fun ApplicationComponent.featureConfigService(): PaymentNavigator = PaymentNavigator(contextProvider.get())

/**
 * The onboarding steps in their order: the names, the e-mail, the terms, then a payment method.
 */
fun ApplicationComponent.Companion.createOnboardingRepository(component: ApplicationComponent): OnboardingRepositoryImpl =
    OnboardingRepositoryImpl(
        NamesStepCompletionResultUseCase(component.createProfileRepository(), namesOf(component)),
        EmailStepCompletionResultUseCase(
            component.createProfileRepository(),
            component.createSeenPromptStore(EMAIL_PROMPT_KEY),
            ValidationRuleImpl()
        ),
        SimpleStepCompletionResultUseCase(component.createSeenPromptStore(TERMS_PROMPT_KEY)),
        PaymentMethodStepCompletionResultUseCase(
            component.createSeenPromptStore(PAYMENT_METHOD_PROMPT_KEY),
            PaymentMethodRepositoryImpl(component.application()),
            component.configurationRepository.get()
        )
    )

/**
 * Onboarding asks for the names, then the e-mail, the terms, then a payment method, and opens
 * booking once all are done.
 */
fun ApplicationComponent.Companion.createOnboardingCoordinator(component: ApplicationComponent): OnboardingFlowCoordinatorImpl {
    val application = component.application()
    val onboardingRepository = createOnboardingRepository(component)
    return OnboardingFlowCoordinatorImpl(
        component.contextProvider.get(),
        onboardingRepository,
        FlowLauncherImpl(application),
        BookingHolder(component.createNavigationHost()),
        OnboardingCompletionHandler(AppFlowNavigator(FlowLauncherImpl(application)))
    )
}

/**
 * The passenger's payment methods, from the payment repository, with the one saved on the device
 * selected.
 */
fun ApplicationComponent.Companion.createFetchPaymentMethodsUseCase(component: ApplicationComponent): FetchPaymentMethodsUseCaseImpl =
    FetchPaymentMethodsUseCaseImpl(
        component.createPaymentRepository(),
        PaymentMethodRepositoryImpl(component.application())
    )

/**
 * What the cards screen (activity component, index 12) starts the user profile flow through: the
 * profile controller, which the screen's start-profile reference calls.
 */
fun ApplicationComponent.Companion.createPaymentMethodsProvider(component: ApplicationComponent): UserProfileControllerImpl =
    profileEventsOf(component)

/**
 * Cancels bookings through the booking API; the edit screens of a prebooking read it as their
 * config provider.
 */
fun ApplicationComponent.Companion.createBookingHelper(component: ApplicationComponent): CancelBookingUseCaseImpl =
    CancelBookingUseCaseImpl(component.createBookingRepository())

/**
 * The payment method kept for the prebooking edit screen of the booking flow, stored in the app's
 * preferences like the history's one.
 */
fun ApplicationComponent.Companion.createPaymentSelectionUseCase(component: ApplicationComponent): PaymentMethodRepositoryImpl =
    PaymentMethodRepositoryImpl(component.application())

/**
 * The payment method kept for the prebookings of the history (the history edit screen's payment
 * method repository), stored in the app's preferences.
 */
fun ApplicationComponent.Companion.createDefaultPaymentSelectionUseCase(
    component: ApplicationComponent
): PaymentMethodRepositoryImpl =
    PaymentMethodRepositoryImpl(component.application())

fun ApplicationComponent.Companion.createBookingDetailsUseCase(component: ApplicationComponent): BookingDetailsUseCase =
    BookingDetailsUseCase(
        component.bookingDetailsRepository.get(),
        component.createBookingDetailsMapper()
    )

fun ApplicationComponent.Companion.createCouponsUseCase(component: ApplicationComponent): GetBookingCouponUseCaseImpl =
    GetBookingCouponUseCaseImpl(component.createBookingRepository())

/**
 * The coupons an offer's coupon list starts from, read from the process-wide booking being put
 * together.
 */
fun ApplicationComponent.Companion.couponsOf(component: ApplicationComponent): CouponFetcher =
    CouponFetcher(component.currentBookingRepository.get())

/**
 * Applies the coupon the passenger picks in an offer's coupon list to the booking being put
 * together.
 */
fun ApplicationComponent.Companion.couponEventsOf(component: ApplicationComponent): Redeemer =
    Redeemer(component.currentBookingRepository.get(), component.createBookingUseCase())

/**
 * The coupons the user holds, which the user's own coupon list loads.
 */
fun ApplicationComponent.Companion.couponListEventsOf(component: ApplicationComponent): CouponProvider =
    component.couponDataSource.get()

/**
 * Turns Google Pay payment data into a payment method through Stripe; the payment method update
 * and the delivery order take it as their native payment method use case.
 */
fun ApplicationComponent.Companion.createFareEstimatesUseCase(component: ApplicationComponent): StripeNativePaymentMethodUseCase =
    StripeNativePaymentMethodUseCase(component.stripeWrapper.get())

fun ApplicationComponent.Companion.createFetchFleetsUseCase(component: ApplicationComponent): FetchStandardFleetsUseCase =
    FetchStandardFleetsUseCase(
        component.createBookingRepository(),
        component.currentFleetsRepository.get(),
        component.createFleetRepository()
    )

/**
 * Reports booking events with the booking, arrival estimate and fare in progress.
 */
fun ApplicationComponent.Companion.createAnalyticsTracker(
    component: ApplicationComponent
): TrackBookingCreationContextAnalyticsEventUseCaseImpl =
    TrackBookingCreationContextAnalyticsEventUseCaseImpl(
        component.analyticsDataSource.get(),
        component.currentEtaRepository.get(),
        component.bookingStore.get(),
        component.currentFareRepository.get()
    )

fun ApplicationComponent.Companion.createBookingCoordinator(component: ApplicationComponent): PlaceBookingCoordinator {
    val contextProvider = component.contextProvider.get()
    return PlaceBookingCoordinatorImpl(
        contextProvider,
        component.bookingStore.get(),
        FlowLauncherImpl(component.application()),
        NavigationLauncher(component.createNavigationHost()),
        DateTimePickerImpl(contextProvider)
    )
}

internal fun ApplicationComponent.Companion.createCurrentBookingHelper(component: ApplicationComponent): FetchUserAccountUseCaseImpl =
    FetchUserAccountUseCaseImpl(
        component.createUserProfileRepository(),
        component.createSessionHelper(),
        component.analyticsDataSource.get()
    )

fun ApplicationComponent.Companion.createBookingStatusUseCase(component: ApplicationComponent): BookingStatusUseCase =
    BookingStatusUseCase(component.currentBookingRepository.get())

/**
 * Removes saved cards through the payment repository; the card actions screens take it.
 */
fun ApplicationComponent.Companion.createStatusRepository(component: ApplicationComponent): DeleteCardUseCase =
    DeleteCardUseCase(component.createPaymentRepository())

fun ApplicationComponent.Companion.createBookingDetailsLoader(component: ApplicationComponent): BookingDetailsLoader =
    BookingDetailsLoader(component.createBookingDetailsDataSource())

/**
 * The percentage formatter of the trip details (its discounts and tips), from the app's resources.
 */
fun ApplicationComponent.Companion.createAddressMapper(component: ApplicationComponent): PercentFormatterImpl =
    PercentFormatterImpl(component.application())

fun ApplicationComponent.Companion.createVehicleMapper(component: ApplicationComponent): VehicleMapper =
    VehicleMapper(component.createBookingRepository(), component.currentFleetsRepository.get(), component.createFareFetchUseCase())

fun ApplicationComponent.Companion.createFareRulesUseCase(component: ApplicationComponent): FareRulesUseCase =
    FareRulesUseCase(component.createBookingRepository())

fun ApplicationComponent.Companion.createFareTypesUseCase(component: ApplicationComponent): FareTypesUseCase =
    FareTypesUseCase(component.configurationRepository.get())

fun ApplicationComponent.Companion.createScheduleValidator(component: ApplicationComponent): ScheduleValidator =
    ScheduleValidator(component.configurationRepository.get())

/**
 * The fragments read and change the booking through the process-wide repository.
 */
fun ApplicationComponent.Companion.sessionOf(component: ApplicationComponent): BookingRepositoryImpl =
    component.currentBookingRepository.get()

fun ApplicationComponent.Companion.bookingDraftOf(component: ApplicationComponent): HistoryCoordinatorImpl =
    component.createHistoryCoordinator()

fun ApplicationComponent.Companion.bookingEventsOf(component: ApplicationComponent): PlaceBookingCoordinator =
    createBookingCoordinator(component)

fun ApplicationComponent.Companion.activeBookingOf(component: ApplicationComponent): ElnoViaCoordinator =
    component.createRideCoordinator()

fun ApplicationComponent.Companion.onboardingEventsOf(component: ApplicationComponent): OnboardingFlowCoordinatorImpl =
    createOnboardingCoordinator(component)

fun ApplicationComponent.Companion.paymentAuthorizationEventsOf(component: ApplicationComponent): ConfirmPaymentUseCaseImpl =
    ConfirmPaymentUseCaseImpl(component.createPaymentRepository(), component.bookingStore.get())

fun ApplicationComponent.Companion.prebookingDateOf(component: ApplicationComponent): PlacedBookingDateSaver =
    PlacedBookingDateSaver(component.createBookingRepository(), component.createBookingUseCase())

internal fun ApplicationComponent.Companion.cardStoreOf(component: ApplicationComponent): PaymentRepositoryImpl =
    component.createPaymentRepository()

fun ApplicationComponent.Companion.cardRepositoryOf(component: ApplicationComponent): SaveExistingCreditCardOnCurrentBookingUseCase {
    val paymentRepository = component.createPaymentRepository()
    return SaveExistingCreditCardOnCurrentBookingUseCase(
        SaveExistingCreditCardUseCase(paymentRepository, FetchCreditCardUseCaseImpl(paymentRepository)),
        component.currentBookingRepository.get(),
        component.createBookingUseCase()
    )
}

fun ApplicationComponent.Companion.elnoViaOf(component: ApplicationComponent): BookingRepositoryImpl =
    component.currentBookingRepository.get()

fun ApplicationComponent.Companion.historyCancellationOf(component: ApplicationComponent): BookingRepositoryImpl =
    component.createBookingRepository()

fun ApplicationComponent.Companion.historyEventsOf(component: ApplicationComponent): PlacedBookingDateSaver = prebookingDateOf(component)

fun ApplicationComponent.Companion.historyFaresOf(component: ApplicationComponent): GetBookingCouponUseCaseImpl =
    createCouponsUseCase(component)

fun ApplicationComponent.Companion.historyVehiclesOf(component: ApplicationComponent): FetchCurrentSelectedFleetByIdUseCaseImpl =
    FetchCurrentSelectedFleetByIdUseCaseImpl(component.currentFleetsRepository.get())

fun ApplicationComponent.Companion.vehicleListOf(component: ApplicationComponent): FetchCurrentSelectedFleetByIdUseCaseImpl =
    historyVehiclesOf(component)

fun ApplicationComponent.Companion.rideStatusOf(component: ApplicationComponent): FareRepositoryImpl = component.currentFareRepository.get()

fun ApplicationComponent.Companion.timeServiceOf(
    component: ApplicationComponent
): TrackBookingCreationContextAnalyticsEventUseCaseImpl = createAnalyticsTracker(component)

fun ApplicationComponent.Companion.profileOf(component: ApplicationComponent): FetchUserAccountUseCase =
    createCurrentBookingHelper(component)

/**
 * Logging out from the profile: the sign-in tokens are dropped, the onboarding prompts are reset so
 * they show again at the next sign-in, the app's notifications are cleared and the session's
 * account is forgotten. No listener: the profile screen reads the returned status.
 */
fun ApplicationComponent.Companion.profileActionsOf(component: ApplicationComponent): LogoutUseCaseImpl =
    LogoutUseCaseImpl(
        SessionManagerImpl(component.currentAccountRepository.get(), component.preferenceStorage.get()),
        component.createPermissionHelper(),
        LogoutRemoteImpl(component.createTokenRepository()),
        component.createSeenPromptStore(TERMS_PROMPT_KEY),
        component.createSeenPromptStore(PAYMENT_METHOD_PROMPT_KEY),
        component.createSeenPromptStore(EMAIL_PROMPT_KEY),
        null
    )

internal fun ApplicationComponent.Companion.emailUpdaterOf(component: ApplicationComponent): SeenPromptStoreImpl =
    component.createSeenPromptStore(EMAIL_PROMPT_KEY)

fun ApplicationComponent.Companion.notesOf(component: ApplicationComponent): ZennoRixUseCaseImpl =
    ZennoRixUseCaseImpl(component.createBookingRepository())

fun ApplicationComponent.Companion.offerDatesOf(component: ApplicationComponent): BookingPaymentMethodUseCase =
    BookingPaymentMethodUseCase(
        component.createBookingRepository(),
        component.createBookingUseCase(),
        PaymentMethodRepositoryImpl(component.application())
    )

/**
 * The address search of the address screens (search, formatting and the favourites), as the
 * pickup address delegate builds it.
 */
fun ApplicationComponent.Companion.favouriteEventsOf(component: ApplicationComponent): SearchRepositoryImpl =
    SearchRepositoryImpl(searchEventsOf(component), mapCameraOf(component), component.createFavouritesSource())

fun ApplicationComponent.Companion.bookingSummaryServiceOf(component: ApplicationComponent): DateTimeProvider =
    DateTimeProvider(component.application())

fun ApplicationComponent.Companion.bookingTimeOf(component: ApplicationComponent): EventTracker =
    createStatusRepository(component)

/** The offer of the booking in progress, which the offer's vehicle list preselects. */
fun ApplicationComponent.Companion.bookingsApiOf(component: ApplicationComponent): VehicleRepositoryImpl =
    VehicleRepositoryImpl(component.currentBookingRepository.get())

/**
 * Puts the address the passenger picked into the booking being placed: for the prebooking's
 * pickup, stop and destination searches, as that stop, the rest of the prebooking kept.
 */
fun ApplicationComponent.Companion.confirmationDestinationSearchOf(component: ApplicationComponent): AddressSelector =
    DestinationSelector(component.createBookingUseCase())

fun ApplicationComponent.Companion.confirmationPickupSearchOf(component: ApplicationComponent): AddressSelector =
    StopSelector(component.createBookingUseCase()) { NoneFieldType }

/** A stop's address comes under the id of the stop it fills. */
fun ApplicationComponent.Companion.confirmationViaSearchOf(component: ApplicationComponent): AddressSelector =
    StopSelector(component.createBookingUseCase()) { ViaFieldType(it.id) }

fun ApplicationComponent.Companion.deliveryPickupSearchOf(component: ApplicationComponent): AddressSelector =
    AddressSelector(component.createBookingUseCase())

/**
 * Fetches the details of a place from the address API.
 */
fun ApplicationComponent.Companion.searchEventsOf(component: ApplicationComponent): FetchDetailsUseCase =
    FetchDetailsUseCase(component.createAddressWrapper())

fun ApplicationComponent.Companion.deliveryEventsOf(component: ApplicationComponent): FetchDetailsUseCase =
    FetchDetailsUseCase(component.createAddressWrapper())

fun ApplicationComponent.Companion.destinationSearchOf(component: ApplicationComponent): UpdatePrebookingDestinationUseCase =
    UpdatePrebookingDestinationUseCase(component.createBookingRepository(), component.createBookingUseCase())

fun ApplicationComponent.Companion.pickupSearchOf(component: ApplicationComponent): UpdatePrebookingPickupUseCase =
    UpdatePrebookingPickupUseCase(component.createBookingRepository(), component.createBookingUseCase())

fun ApplicationComponent.Companion.emailEventsOf(component: ApplicationComponent): EmailPreferencesImpl =
    EmailPreferencesImpl(component.createUserProfileRepository())

/** Confirming a row of the offer's vehicle list puts its offer on the booking in progress. */
fun ApplicationComponent.Companion.fareEstimatesOf(component: ApplicationComponent): OfferSelectionUseCaseImpl =
    OfferSelectionUseCaseImpl(component.currentBookingRepository.get(), component.createBookingUseCase())

fun ApplicationComponent.Companion.vehicleEventsOf(component: ApplicationComponent): FareUseCaseImpl =
    FareUseCaseImpl(component.currentFareRepository.get())

fun ApplicationComponent.Companion.favouriteSearchOf(component: ApplicationComponent): AddressProvider =
    AddressProvider(component.createAddressWrapper())

fun ApplicationComponent.Companion.favouritesOf(component: ApplicationComponent): AddressRepository =
    FavouritesFlowState(component.contextProvider.get())

fun ApplicationComponent.Companion.historyAddressIndexOf(component: ApplicationComponent): FlightInfoMapper =
    FlightInfoMapper(component.application())

/** The offer of the booking being edited, which the prebooking's vehicle list preselects. */
fun ApplicationComponent.Companion.historyBookingsOf(component: ApplicationComponent): VehicleRepositoryImpl =
    bookingsApiOf(component)

/**
 * How far ahead a booking may be placed depends on the payment method of the booking in progress.
 */
fun ApplicationComponent.Companion.vehicleTypesOf(component: ApplicationComponent): GetMaxBookingDateUseCaseImpl =
    GetMaxBookingDateUseCaseImpl(MaxDateRepository(component.bookingStore.get()))

fun ApplicationComponent.Companion.historyDetailsOf(component: ApplicationComponent): GetMaxBookingDateUseCaseImpl =
    vehicleTypesOf(component)

/** The fare of the booking being edited with the selected row's offer. */
fun ApplicationComponent.Companion.historyVehicleEventsOf(component: ApplicationComponent): GetFareUseCaseImpl =
    vehicleListEventsOf(component)

fun ApplicationComponent.Companion.locationProviderOf(component: ApplicationComponent): TimeFormatter =
    TimeFormatter(component.application())

fun ApplicationComponent.Companion.mapCameraOf(component: ApplicationComponent): AddressFormatter =
    AddressFormatter(component.application())

fun ApplicationComponent.Companion.noteEventsOf(component: ApplicationComponent): SaveNotesUseCase =
    SaveNotesUseCase(component.bookingStore.get(), component.createBookingUseCase())

/**
 * Asks for the notification permission from the activity in front.
 */
fun ApplicationComponent.Companion.permissionsOf(component: ApplicationComponent): NotificationPermissionRequest =
    NotificationPermissionRequest(PermissionHandlerImpl(component.contextProvider.get()))

fun ApplicationComponent.Companion.notificationSettingsOf(component: ApplicationComponent): PermissionRequester =
    permissionsOf(component)

/**
 * Fetches the payment methods the offer's payment method list shows.
 */
fun ApplicationComponent.Companion.offerPaymentsOf(component: ApplicationComponent): FetchPaymentMethodsUseCaseImpl =
    createFetchPaymentMethodsUseCase(component)

internal fun ApplicationComponent.Companion.paymentEventsOf(component: ApplicationComponent): DomainCardValidatorImpl =
    DomainCardValidatorImpl(AvailableCountriesProvider())

fun ApplicationComponent.Companion.profileEventsOf(component: ApplicationComponent): UserProfileControllerImpl =
    UserProfileControllerImpl(component.contextProvider.get())

/**
 * Deletes the passenger's account through the user API, then logs out as the profile's log out does.
 */
fun ApplicationComponent.Companion.profileMenuOf(component: ApplicationComponent): ProfileLoader =
    ProfileLoader(UserNetworkDataSource(component.userNetworkClient.get()), profileActionsOf(component))

/**
 * Whether to ask for a store rating is kept in the app's preferences, per installed version.
 */
internal fun ApplicationComponent.Companion.ratingsOf(component: ApplicationComponent): RatingPromptRepositoryImpl =
    RatingPromptRepositoryImpl(
        RatingStore(component.appPreferences()),
        VersionInfo(component.applicationInfoRepository.get())
    )

fun ApplicationComponent.Companion.rideActionsOf(component: ApplicationComponent): PermissionCheck =
    NotificationPermissionStatus(component.application())

/** The fare of the booking in progress with the selected row's offer, from the fare API. */
fun ApplicationComponent.Companion.vehicleListEventsOf(component: ApplicationComponent): GetFareUseCaseImpl =
    GetFareUseCaseImpl(component.currentBookingRepository.get(), component.createFareFetchUseCase())

fun ApplicationComponent.Companion.zoneSettingsModuleOf(component: ApplicationComponent): ResultUtils = component.zoneModule

/**
 * Cancels the booking when no driver was found ([ElnoViaUseCase] is the cancel-booking use case),
 * through the booking API.
 */
fun ApplicationComponent.Companion.driverLocationOf(component: ApplicationComponent): ElnoViaUseCase =
    createBookingHelper(component)

/**
 * Whether the terms step was seen, as the terms screen records it.
 */
internal fun ApplicationComponent.Companion.termsOf(component: ApplicationComponent): SeenPromptStoreImpl =
    component.createSeenPromptStore(TERMS_PROMPT_KEY)

fun ApplicationComponent.Companion.paymentMethodsOf(component: ApplicationComponent): FetchPaymentMethodsUseCaseImpl =
    createFetchPaymentMethodsUseCase(component)

fun ApplicationComponent.Companion.viaSearchOf(component: ApplicationComponent): UpdatePrebookingViaUseCase =
    UpdatePrebookingViaUseCase(component.createBookingRepository(), component.createBookingUseCase())

/**
 * The dates of the active bookings list are formatted as the past and upcoming lists format
 * theirs.
 */
fun ApplicationComponent.Companion.pickupLocationOf(component: ApplicationComponent): BookingsFormatter =
    ApplicationProviders.provideDistanceFormatter(component.locationModule)

/**
 * Looks up the pairings of the code the passenger enters through the pairing API, once the code
 * is not blank.
 */
fun ApplicationComponent.Companion.pairingInfoOf(component: ApplicationComponent): FetchPairingInfoUseCaseImpl =
    FetchPairingInfoUseCaseImpl(
        PairingNetworkDataSource(ApiCaller(PairingApi::class.java, component.retrofitBuilder.get())),
        NonBlankValidator()
    )

/**
 * Confirms the pairing the passenger chose through the pairing API.
 */
fun ApplicationComponent.Companion.pairingInfoEventsOf(component: ApplicationComponent): ConfirmPairingUseCaseImpl =
    ConfirmPairingUseCaseImpl(
        PairingNetworkDataSource(ApiCaller(PairingApi::class.java, component.retrofitBuilder.get()))
    )

/**
 * The payment authorisation of a pairing confirms the booking in progress.
 */
internal fun ApplicationComponent.Companion.paymentAuthorizationOf(component: ApplicationComponent): ConfirmBookingUseCase =
    component.createConfirmBookingUseCase()

/**
 * The limits of a tip amount, as the tip screens check them.
 */
fun ApplicationComponent.Companion.tipPresetsOf(component: ApplicationComponent): CardAmountLimits =
    CardAmountLimits(component.application())

/**
 * Where the tip screens read the rider's tip settings (its type and amount): the profile.
 */
fun ApplicationComponent.Companion.tipSettingsOf(component: ApplicationComponent): OnboardingProfileRepository =
    OnboardingProfileRepository(component.userSettingsRepository.get())

/**
 * The default tip menu's choices: the rider's tip setting and the preset amounts of its type.
 */
internal fun ApplicationComponent.Companion.customTipsOf(component: ApplicationComponent): DefaultTipValuesUseCase =
    DefaultTipValuesUseCase(tipSettingsOf(component), TipOptionsUseCase())

/**
 * Closes the tip menus on the activity showing them.
 */
fun ApplicationComponent.Companion.tipSettingsEventsOf(component: ApplicationComponent): CustomTipCoordinatorImpl =
    CustomTipCoordinatorImpl(component.contextProvider.get())

/**
 * The address of the terms and conditions that onboarding asks the rider to accept.
 */
fun ApplicationComponent.Companion.termsEventsOf(component: ApplicationComponent): TermsUrlProvider =
    TermsUrlProvider(component.application())

/**
 * Opens the legal pages (terms and conditions) in the browser of the activity showing them.
 */
fun ApplicationComponent.Companion.legalLinksOf(component: ApplicationComponent): UrlOpener = component.createFormatter()

/**
 * Asks the backend for the fare of a booking, once the fare validator has checked it.
 */
fun ApplicationComponent.createFareFetchUseCase(): MiriToUseCaseImpl =
    MiriToUseCaseImpl(FareApiImpl(), FareValidatorImpl(), FareRequestMapper)

/**
 * The fare lookup of the history screens' prebooking details.
 */
fun ApplicationComponent.Companion.historyCancellationEventsOf(component: ApplicationComponent): MiriToUseCaseImpl =
    component.createFareFetchUseCase()

/**
 * The passenger's settings (default and custom tips read them), synced with the settings API; one
 * source for the process.
 */
val ApplicationComponent.userSettingsRepository: Provider<UserSettingsDataSource>
    get() = scopedMember("userSettingsRepository") { createSettingsCoordinator() }

/**
 * The custom fields screen's store of the booking's fields.
 */
fun ApplicationComponent.Companion.customFieldsOf(component: ApplicationComponent): CustomFieldsRepository =
    BookingCustomFieldsStore(component.bookingStore.get())

/**
 * Where the custom fields screen sends the filled-in fields: onto the booking in progress.
 */
fun ApplicationComponent.Companion.customFieldEventsOf(component: ApplicationComponent): CustomFieldsSubmitter =
    BookingCustomFieldsStore(component.bookingStore.get())
