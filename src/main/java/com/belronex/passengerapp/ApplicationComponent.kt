package com.belronex.passengerapp

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import android.os.Build
import app.address.network.AddressApi
import app.address.network.AddressNetworkDataSource
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsTracker
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.auth.TokenExpiryCheckerImpl
import app.auth2.AuthDataSource
import app.login.RefreshUseCaseImpl
import auth.AuthInterceptor
import auth2.RefreshTokenProvider
import loginhelper.LoginHelper
import app.booking.fetch.BookingFetcherImpl
import app.booking.network.BookingApi
import app.booking4.BookingActionUseCaseImpl
import app.booking7.InMemoryBookingStore
import app.configuration.ConfigurationRepository
import app.configuration.ConfigurationRepositoryImpl
import app.coupon.CouponApi
import app.coupon.CouponNetworkDataSource
import app.coupon.CouponService
import app.data.drivers.DriverStatesApi
import app.device.DeviceInfo
import app.device.DeviceInfoImpl
import app.di.ApplicationModule
import app.di.BookingModule
import app.di.DateSupplier
import app.di.LocationModule
import app.di.NonBlankValidator
import app.di.PaymentModule
import app.di.SentryConfigSupplier
import app.di.TrueSupplier
import app.domain.repository.DeliveryRepository
import app.elnovia.BookingApi as ElnoViaApi
import app.email3.UpdateEmailUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.favourite.update.UpdateFavouriteUseCaseImpl
import app.favourites.flow.AddFavouriteRouter
import app.favourites.flow.FavouritesRouter
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import app.formatting.CurrencyPriceFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.MonthDayDateFormatter
import app.history.HistoryApi
import app.history.HistoryNetworkDataSource
import app.init.ApplicationHolder
import app.init.DatadogInitializer
import app.init.FeatureInitializer
import app.init.InitializeCrashReportingUseCase
import app.init.MapsFeatureInitializer
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.AppActivityLifecycleCallbacks
import app.locale3.UserLocaleFetcher
import app.navigation2.NavigationLauncher
import app.navigation5.DateTimePickerImpl
import app.navigation5.FlowLauncherImpl
import app.navigation5.PairingCoordinatorImpl
import app.navigation5.PhoneDialerImpl
import app.navigation5.PlaceDeliveryCoordinator
import app.notifications.PushNotificationHandler
import app.onboarding.stepresult.PaymentMethodStepCompletionResultUseCase
import app.payment.PaymentMethodRepositoryImpl
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.payment.googlepay.GooglePayRepositoryImpl
import app.payment3.PaymentApi
import app.payment3.PaymentApi2
import app.payment3.PaymentNetworkDataSource
import app.profile.ProfileRepositoryImpl
import app.profile.validation.NameValidatingUpdater
import app.payment.BookingPaymentMethodUseCase
import app.push.PushInstallationSource
import app.push.PushInstallationStore
import app.remotesettings.RemoteSettingsApi
import app.remotesettings.RemoteSettingsDataSourceImpl
import app.storage.PreferenceStorage
import app.telemetry2.SentryInitializer
import app.user.UserProfileRepositoryImpl
import app.user.network.UserApi
import app.user.network.InMemoryUserDataSource
import app.user.network.UserNetworkDataSource
import app.usersettings.UserSettingsApi
import app.usersettings.UserSettingsNetworkDataSource
import app.util.ApiCaller
import app.validation.EmailValidatorImpl
import booking.rating.RequestUnratedBookingUseCaseImpl
import cancellationreason2.CancellationReasonApi
import cancellationreason2.CancellationReasonRepositoryImpl
import com.belronex.core.data.model.sentry.SentryConfig
import com.google.firebase.analytics.FirebaseAnalytics
import coordinator.PhoneDialer
import coverage.CoverageApi
import coverage.CoverageNetworkDataSource
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import booking2.BookingRepository
import domain.waiting.GetBookingWaitingTypeUseCaseImpl
import eta.datasource.EtaService
import flightnumber.SaveNotPlacedBookingFlightInfoUseCase
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import locale.LocaleUpdaterImpl
import navigation.UrlOpener
import navigation.flow.FlowNavigator
import okhttp3.OkHttpClient
import profile.name.DefaultNameValidator
import ratings.RatingsApi
import remote.FavouriteApiImpl
import remote.FavouritesService
import remoteconfig.AndroidPaymentSettings
import remoteconfig.RemoteConfigurationDataSourceImpl
import repositories.FavouriteRepositoryImpl
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tips.TipsNavigatorImpl
import util.ResultUtils

/**
 * Singleton graph of the application: the activity and fragment components read their shared
 * dependencies from here. Scoped members are held as providers that build their instance once, on
 * the first get; the create functions build a new instance on every call.
 */
class ApplicationComponent(
    val applicationContextModule: ApplicationContextModule
) {

    /**
     * One tracker for the whole process: the application registers it for the activity callbacks,
     * and every screen that asks for the current activity reads the same instance.
     */
    val contextProvider: Provider<ActivityLifecycleTracker> = scoped {
        AppActivityLifecycleCallbacks(application())
    }

    /**
     * Built once: the SDK configuration it reports comes from the installed package, which does not
     * change while the process runs.
     */
    val sentryConfig: Provider<SentryConfig> = scoped { createSentryConfig(application()) }

    /**
     * One HTTP client for the process, so every API shares its connection pool and threads. Its
     * interceptor sends the session's access token with every call, refreshes the token when it
     * has expired or is refused, and logs out when refreshing fails.
     */
    val okHttpClient: Provider<OkHttpClient> = scoped {
        val tokenStore = createTokenRepository()
        OkHttpClient.Builder()
            .addInterceptor(
                AuthInterceptor(
                    tokenStore,
                    TokenExpiryCheckerImpl(tokenStore),
                    RefreshTokenProvider(tokenStore),
                    RefreshUseCaseImpl(authRepository.get(), tokenStore, LoginHelper(tokenStore, currentAccountRepository.get())),
                    ApplicationComponent.profileActionsOf(this)
                )
            )
            .build()
    }

    /**
     * A new builder on each get, since each API client sets its base URL on the builder it gets;
     * all of them use the one HTTP client and read JSON bodies with Gson, which writes dates in
     * ISO-8601, the form the backend answers in and `parseDate` reads.
     */
    val retrofitBuilder: Provider<Retrofit.Builder> = Provider {
        Retrofit.Builder()
            .client(okHttpClient.get())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create()))
    }

    val coverageNetworkClient: Provider<ApiCaller<CoverageApi>> = scoped {
        ApiCaller(CoverageApi::class.java, retrofitBuilder.get())
    }

    /**
     * One repository for the process: it keeps the remote settings it fetched, so every screen
     * reads the same configuration.
     */
    val configurationRepository: Provider<ConfigurationRepository> = scoped {
        val remoteSettingsApi = ApiCaller(RemoteSettingsApi::class.java, retrofitBuilder.get())
        ConfigurationRepositoryImpl(
            AndroidPaymentSettings(application()),
            RemoteConfigurationDataSourceImpl(RemoteSettingsDataSourceImpl(remoteSettingsApi))
        )
    }

    /**
     * The one analytics tracker of the process, reporting to Firebase Analytics.
     */
    val analyticsDataSource: Provider<AnalyticsTracker> = scoped {
        FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(application()))
    }

    /**
     * The app's default shared preferences, one store for the process.
     */
    val preferenceStorage: Provider<PreferenceStorage> = scoped { PreferenceStorage(appPreferences()) }

    val etaNetworkClient: Provider<ApiCaller<EtaService>> = scoped {
        ApiCaller(EtaService::class.java, retrofitBuilder.get())
    }

    val driverStatesNetworkClient: Provider<ApiCaller<DriverStatesApi>> = scoped {
        ApiCaller(DriverStatesApi::class.java, retrofitBuilder.get())
    }

    internal val bookingNetworkClient: Provider<ApiCaller<BookingApi>> = scoped {
        ApiCaller(BookingApi::class.java, retrofitBuilder.get())
    }

    internal val elnoViaNetworkClient: Provider<ApiCaller<ElnoViaApi>> = scoped {
        ApiCaller(ElnoViaApi::class.java, retrofitBuilder.get())
    }

    val userNetworkClient: Provider<ApiCaller<UserApi>> = scoped {
        ApiCaller(UserApi::class.java, retrofitBuilder.get())
    }

    val paymentNetworkClient: Provider<ApiCaller<PaymentApi>> = scoped {
        ApiCaller(PaymentApi::class.java, retrofitBuilder.get())
    }

    val paymentMethodsNetworkClient: Provider<ApiCaller<PaymentApi2>> = scoped {
        ApiCaller(PaymentApi2::class.java, retrofitBuilder.get())
    }

    val couponNetworkClient: Provider<ApiCaller<CouponApi>> = scoped {
        ApiCaller(CouponApi::class.java, retrofitBuilder.get())
    }

    /**
     * The user's coupons on the backend: the code redemption of the coupon lists and the load of
     * the user's coupon list go through this one source.
     */
    val couponDataSource: Provider<CouponNetworkDataSource> = scoped {
        CouponNetworkDataSource(couponNetworkClient.get())
    }

    /**
     * The booking being placed, held in memory for the whole process: the repositories, the
     * coordinators and the analytics all read and change this one store.
     */
    val bookingStore: Provider<DeliveryRepository> = scoped { InMemoryBookingStore() }

    /**
     * A preferences file of its own for the sign-in tokens, apart from the app's settings.
     */
    val securePreferenceStorage: Provider<PreferenceStorage> = scoped {
        val application = application()
        PreferenceStorage(
            application.getSharedPreferences(
                application.packageName + "_tokens",
                Context.MODE_PRIVATE
            )
        )
    }

    /**
     * The payment picker reads its settings from the remote configuration.
     */
    val uiStateProvider: Provider<ConfigurationRepository> = configurationRepository

    val presentationModule: ApplicationModule = ApplicationModule()

    val bookingModule: BookingModule = BookingModule()

    val locationModule: LocationModule = LocationModule()

    val paymentModule: PaymentModule = PaymentModule()

    val networkClient: Provider<ApiCaller<RatingsApi>> = scoped {
        ApiCaller(RatingsApi::class.java, retrofitBuilder.get())
    }

    /**
     * Signs the passenger in through the identity provider; it keeps the sign-in in progress, so
     * there is one for the process.
     */
    val authRepository: Provider<AuthDataSource> = scoped {
        AuthDataSource(contextProvider.get(), TrueSupplier)
    }

    /**
     * The payment flags of a booking come from the remote configuration.
     */
    val currentFlagRepository: Provider<ConfigurationRepository> = configurationRepository

    /**
     * Instances of the scoped members declared beside this class, one per name for the life of the
     * component.
     */
    private val boundInstances = ConcurrentHashMap<String, Provider<*>>()

    /**
     * The scoped provider named [name]: the first call stores a provider that builds its instance
     * once, on the first get; every later call returns that provider.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> scopedMember(name: String, create: () -> T): Provider<T> =
        boundInstances.getOrPut(name) { scoped(create) } as Provider<T>

    /**
     * The app's default shared preferences file, which [preferenceStorage] and the stores of the
     * bindings read.
     */
    internal fun appPreferences(): SharedPreferences {
        val application = application()
        return application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun application(): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)

    /**
     * The booking repository that the booking request use cases send bookings through and the
     * bookings-in-progress check reads; a new one on every call, like [createBookingRepository].
     */
    fun createEtaRepository(): BookingRepository = createBookingRepository()

    /**
     * Each call makes its own history client; the history screens do not share one.
     */
    fun createHistoryApi(): ApiCaller<HistoryApi> =
        ApiCaller(HistoryApi::class.java, retrofitBuilder.get())

    fun createBookingUseCase(): BookingActionUseCaseImpl = BookingActionUseCaseImpl(bookingStore.get())

    fun createHistoryBookingUseCase(): BookingActionUseCaseImpl = createBookingUseCase()

    /**
     * The profile is fetched from the user API and kept up to date through the same source.
     */
    fun createUserProfileRepository(): UserProfileRepositoryImpl {
        return UserProfileRepositoryImpl(UserNetworkDataSource(userNetworkClient.get()), InMemoryUserDataSource(), DateSupplier)
    }

    /**
     * Launches the app's flows (activities) from the application context.
     */
    fun createNavigationHost(): FlowLauncherImpl = FlowLauncherImpl(application())

    fun createContextWrapper(): FlowLauncherImpl = FlowLauncherImpl(application())

    fun createFlowNavigator(): FlowNavigator = FlowNavigator(createNavigationHost())

    fun createFleetSource(): PhoneDialer = PhoneDialerImpl(contextProvider.get())

    fun createPrebookingCoordinator(): PlaceDeliveryCoordinator {
        val contextProvider = contextProvider.get()
        return PlaceDeliveryCoordinator(
            contextProvider,
            bookingStore.get(),
            FlowLauncherImpl(application()),
            NavigationLauncher(createNavigationHost()),
            DateTimePickerImpl(contextProvider)
        )
    }

    fun createPaymentMethodDataSource(): PaymentNetworkDataSource =
        PaymentNetworkDataSource(paymentNetworkClient.get(), paymentMethodsNetworkClient.get())

    fun createFavouritesSource(): FavouriteRepositoryImpl = FavouriteRepositoryImpl(createFavouriteApi())

    /**
     * The delivery screens read the passenger's name from the profile.
     */
    fun createFleetCache(): ProfileRepositoryImpl = createProfileRepository()

    /**
     * Whether a point lies in a served area is asked of the coverage API.
     */
    fun createServiceAreaRepository(): CoverageNetworkDataSource =
        CoverageNetworkDataSource(coverageNetworkClient.get())

    fun createAddressWrapper(): AddressNetworkDataSource =
        AddressNetworkDataSource(ApiCaller(AddressApi::class.java, retrofitBuilder.get()))

    /**
     * The user's settings are synced with the settings API.
     */
    fun createSettingsCoordinator(): UserSettingsNetworkDataSource =
        UserSettingsNetworkDataSource(ApiCaller(UserSettingsApi::class.java, retrofitBuilder.get()))

    fun createBookingDetailsDataSource(): HistoryNetworkDataSource =
        HistoryNetworkDataSource(createHistoryApi())

    /**
     * The notification handler of the messaging service; channels exist from API 26 on.
     */
    fun createPermissionHelper(): PushNotificationHandler =
        PushNotificationHandler(application()) {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        }

    fun createProfileRepository(): ProfileRepositoryImpl = ProfileRepositoryImpl(createUserProfileRepository())

    /**
     * Updates the e-mail of the profile after checking its form.
     */
    fun createEmailUpdater(): UpdateEmailUseCaseImpl =
        UpdateEmailUseCaseImpl(
            EmailValidatorImpl(),
            createProfileRepository(),
            NameValidatingUpdater(DefaultNameValidator(NonBlankValidator()), createUserProfileRepository())
        )

    fun emailService(): UpdateEmailUseCaseImpl = createEmailUpdater()

    fun validationService(): UpdateEmailUseCaseImpl = createEmailUpdater()

    fun createFavouriteApi(): FavouriteApiImpl =
        FavouriteApiImpl(ApiCaller(FavouritesService::class.java, retrofitBuilder.get()))

    /**
     * Creates favourites through the favourites API; the label is checked before it is sent.
     */
    fun favouritesService(): CreateFavouriteUseCaseImpl =
        CreateFavouriteUseCaseImpl(createFavouriteApi(), EmailValidatorImpl())

    fun fieldValidationService(): CreateFavouriteUseCaseImpl = favouritesService()

    fun analyticsService(): TrackEventDelegateUseCaseImpl = createAnalyticsRepository()

    /**
     * The booking screens' history reads go through the history API.
     */
    fun storageService(): HistoryNetworkDataSource = createBookingDetailsDataSource()

    /**
     * The backend's coupon operations, which the coupon lists' repository redeems codes through.
     */
    fun localizationService(): CouponService = couponDataSource.get()

    fun createCrashReportingInitializer(): FeatureInitializer =
        InitializeCrashReportingUseCase(
            SentryInitializer(application(), SentryConfigSupplier(sentryConfig.get()))
        )

    fun createDatadogInitializer(): FeatureInitializer = DatadogInitializer(contextProvider.get())

    fun createMapInitializer(): FeatureInitializer = MapsFeatureInitializer(application())

    /**
     * Notification channels exist from API 26 on, so the handler sets up its channel only there.
     */
    fun createPushInstallationSource(): PushInstallationSource =
        PushInstallationStore(
            PushNotificationHandler(application()) {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            },
            preferenceStorage.get()
        )

    fun createApplicationHolder(): ApplicationHolder = ApplicationHolder(application())

    internal fun createAnalyticsRepository(): TrackEventDelegateUseCaseImpl =
        TrackEventDelegateUseCaseImpl(analyticsDataSource.get())

    companion object {
        @JvmStatic
        fun contextModuleOf(component: ApplicationComponent): ApplicationContextModule =
            component.applicationContextModule

        @JvmStatic
        fun contextProviderSourceOf(
            component: ApplicationComponent
        ): Provider<ActivityLifecycleTracker> = component.contextProvider

        @JvmStatic
        fun configurationRepositorySourceOf(
            component: ApplicationComponent
        ): Provider<ConfigurationRepository> = component.configurationRepository

        /**
         * The release, version code and environment of the installed package: a debuggable build
         * reports "debug", any other "release".
         */
        @JvmStatic
        fun createSentryConfig(application: Application): SentryConfig {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
            val flags = application.applicationInfo.flags
            val debuggable = flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            return SentryConfig(
                environment = if (debuggable) "debug" else "release",
                humanReadableId = application.packageName,
                productVersion = packageInfo.versionName ?: versionCode.toString(),
                clientVersion = versionCode.toString()
            )
        }

        /**
         * View models run their background work on the IO dispatcher.
         */
        @JvmStatic
        fun createCoroutineDispatchers(component: ApplicationComponent): CoroutineContext = Dispatchers.IO

        @JvmStatic
        fun createFavouriteNavigator(component: ApplicationComponent): AddFavouriteRouter =
            AddFavouriteRouter(component.contextProvider.get())

        @JvmStatic
        fun createFavouriteRouter(component: ApplicationComponent): FavouritesRouter =
            FavouritesRouter(component.contextProvider.get())

        @JvmStatic
        fun createDeviceHelper(component: ApplicationComponent): DeviceInfo = DeviceInfoImpl()

        /** Preference key that records that the terms step was seen. */
        const val TERMS_PROMPT_KEY = "onboarding_terms_conditions"

        /** Preference key that records that the payment method step was seen. */
        const val PAYMENT_METHOD_PROMPT_KEY = "onboarding_payment_methods"

        @JvmStatic
        fun createManagePaymentNavigator(component: ApplicationComponent): ManagePaymentMethodsRouterImpl =
            ManagePaymentMethodsRouterImpl(component.contextProvider.get())

        @JvmStatic
        fun createTipNavigation(component: ApplicationComponent): TipsNavigatorImpl =
            TipsNavigatorImpl(component.contextProvider.get())

        @JvmStatic
        fun createStatusMapper(component: ApplicationComponent): MonthDayDateFormatter =
            MonthDayDateFormatter(component.application())

        @JvmStatic
        fun createPriceMapper(component: ApplicationComponent): DecimalPriceFormatter =
            DecimalPriceFormatter(component.application())

        @JvmStatic
        fun createFareFormatter(component: ApplicationComponent): AndroidFareDisplayFormatter =
            AndroidFareDisplayFormatter(component.application())

        /**
         * Sets the payment method of the booking being put together (the delivery order's and the
         * offer's card selection), remembering it as the saved one.
         */
        @JvmStatic
        fun createPromoUseCase(component: ApplicationComponent): BookingPaymentMethodUseCase =
            BookingPaymentMethodUseCase(
                component.createBookingRepository(),
                component.createBookingUseCase(),
                PaymentMethodRepositoryImpl(component.application())
            )

        @JvmStatic
        fun createFareCurrencyFormatter(component: ApplicationComponent): CurrencyPriceFormatter =
            CurrencyPriceFormatter(component.application())

        @JvmStatic
        fun analyticsOf(component: ApplicationComponent): TrackEventDelegateUseCaseImpl =
            component.createAnalyticsRepository()

        @JvmStatic
        fun addressEventsOf(component: ApplicationComponent): BookingActionUseCaseImpl =
            component.createBookingUseCase()

        @JvmStatic
        fun rideEventsOf(component: ApplicationComponent): TrackElnoViaAnalyticsEventUseCaseImpl =
            TrackElnoViaAnalyticsEventUseCaseImpl(
                component.bookingStore.get(),
                component.analyticsDataSource.get()
            )

        @JvmStatic
        fun cancellationEventsOf(component: ApplicationComponent): CancellationReasonRepositoryImpl =
            CancellationReasonRepositoryImpl(
                ApiCaller(CancellationReasonApi::class.java, component.retrofitBuilder.get())
            )

        @JvmStatic
        fun locationModuleOf(component: ApplicationComponent): LocationModule = component.locationModule

        @JvmStatic
        fun mapDirectionsOf(component: ApplicationComponent): AndroidFareDisplayFormatter =
            createFareFormatter(component)

        @JvmStatic
        fun namesOf(component: ApplicationComponent): DefaultNameValidator =
            DefaultNameValidator(NonBlankValidator())

        @JvmStatic
        fun nameEventsOf(component: ApplicationComponent): NameValidatingUpdater =
            NameValidatingUpdater(namesOf(component), component.createUserProfileRepository())

        /**
         * The profile as the locale screens read it: the user profile of the user API.
         */
        @JvmStatic
        internal fun languageEventsOf(component: ApplicationComponent): LocaleUpdaterImpl =
            LocaleUpdaterImpl(component.createProfileRepository(), nameEventsOf(component))

        @JvmStatic
        fun languagesOf(component: ApplicationComponent): UserLocaleFetcher =
            UserLocaleFetcher(component.createProfileRepository(), NonBlankValidator())

        @JvmStatic
        fun paymentModuleOf(component: ApplicationComponent): PaymentModule = component.paymentModule

        @JvmStatic
        fun addFavouriteFlowOf(component: ApplicationComponent): AddFavouriteRouter =
            createFavouriteNavigator(component)

        @JvmStatic
        fun addressHistoryEventsOf(component: ApplicationComponent): PlaceDeliveryCoordinator =
            component.createPrebookingCoordinator()

        @JvmStatic
        fun emailsOf(component: ApplicationComponent): ProfileRepositoryImpl =
            component.createProfileRepository()

        @JvmStatic
        fun favouriteEditEventsOf(component: ApplicationComponent): EmailValidatorImpl = EmailValidatorImpl()

        @JvmStatic
        fun favouriteEditorOf(component: ApplicationComponent): UpdateFavouriteUseCaseImpl =
            UpdateFavouriteUseCaseImpl(component.createFavouritesSource())

        @JvmStatic
        fun locationResolverOf(component: ApplicationComponent): DecimalPriceFormatter =
            createPriceMapper(component)

        @JvmStatic
        fun manageFavouritesFlowOf(component: ApplicationComponent): FavouritesRouter =
            FavouritesRouter(component.contextProvider.get())

        @JvmStatic
        fun paymentMethodEventsOf(component: ApplicationComponent): ManagePaymentMethodsRouterImpl =
            createManagePaymentNavigator(component)

        @JvmStatic
        fun routeDistanceOf(component: ApplicationComponent): CurrencyPriceFormatter =
            createFareCurrencyFormatter(component)

        @JvmStatic
        fun routeDurationOf(component: ApplicationComponent): DecimalPriceFormatter = createPriceMapper(component)

        /** Preference key that records that the e-mail prompt was seen. */
        const val EMAIL_PROMPT_KEY = "onboarding_email"

        @JvmStatic
        fun pairingSessionOf(component: ApplicationComponent): PairingCoordinatorImpl =
            PairingCoordinatorImpl(
                component.contextProvider.get(),
                component.bookingStore.get(),
                FlowLauncherImpl(component.application()),
                NavigationLauncher(component.createNavigationHost())
            )

        @JvmStatic
        fun favouritesListOf(component: ApplicationComponent): FavouriteRepositoryImpl =
            component.createFavouritesSource()

        /**
         * Tells whether the onboarding still needs its payment method step: not once the prompt
         * was seen or a method is saved, nor where payment is not offered.
         */
        @JvmStatic
        internal fun paymentSetupOf(component: ApplicationComponent): PaymentMethodStepCompletionResultUseCase =
            PaymentMethodStepCompletionResultUseCase(
                component.createSeenPromptStore(PAYMENT_METHOD_PROMPT_KEY),
                PaymentMethodRepositoryImpl(component.application()),
                component.configurationRepository.get()
            )

        /**
         * Saves the flight info of the booking being built on the offer screen; a placed booking
         * is refused.
         */
        @JvmStatic
        fun addressHistoryOf(component: ApplicationComponent): SaveNotPlacedBookingFlightInfoUseCase =
            SaveNotPlacedBookingFlightInfoUseCase(component.sessionService(), component.localeService(), ResultUtils())

        /**
         * Reads the current booking's placement state, from which the offer's flight tracker
         * step takes the flight info the booking already holds.
         */
        @JvmStatic
        fun recentAddressesOf(component: ApplicationComponent): BookingFetcherImpl =
            BookingFetcherImpl(component.sessionService())

        /**
         * Tells whether the latest booking of the app's current booking repository still waits
         * for its rating prompt, and records the bookings whose prompt was shown.
         */
        @JvmStatic
        fun ratingEventsOf(component: ApplicationComponent): RequestUnratedBookingUseCaseImpl =
            RequestUnratedBookingUseCaseImpl(component.preferenceStorage.get(), component.currentBookingRepository.get())

        /**
         * Tells which step the current booking waits for (a driver, or the fleet's confirmation).
         */
        @JvmStatic
        fun tipsOf(component: ApplicationComponent): GetBookingWaitingTypeUseCaseImpl =
            GetBookingWaitingTypeUseCaseImpl(component.currentBookingRepository.get())

        /**
         * Pays the tip of a finished ride: at once with a saved method, or through the Google Pay
         * sheet when the booking was paid with Google Pay.
         */
        @JvmStatic
        fun marketingOf(component: ApplicationComponent): GooglePayRepositoryImpl =
            GooglePayRepositoryImpl(component.createBookingRepository(), component.createGooglePaymentRepository())

        /** Starts the app's flows (for example a new booking) from the screens after a ride. */
        @JvmStatic
        fun deepLinksOf(component: ApplicationComponent): FlowLauncherImpl = component.deepLinkService()

        /** The app's preferences, where the tip screen keeps what the passenger chose last. */
        @JvmStatic
        fun featureFlagsSourceOf(component: ApplicationComponent): Provider<PreferenceStorage> =
            component.preferenceStorage

        /** The app-wide analytics the tip screen reports its payment events to. */
        @JvmStatic
        fun tipDefaultsOf(component: ApplicationComponent): TrackEventDelegateUseCaseImpl =
            component.createAnalyticsRepository()

        /** Opens the links of the in-app web screen that a web view cannot show. */
        @JvmStatic
        fun webEventsOf(component: ApplicationComponent): UrlOpener = component.createFormatter()

        /** The payment methods the passenger's device can use, and the one chosen last. */
        @JvmStatic
        fun paymentProvidersOf(component: ApplicationComponent): PaymentMethodRepositoryImpl =
            component.paymentProviderService()

        /**
         * Wraps [create] so that it runs on the first get only; every later get returns that
         * instance.
         */
        private fun <T> scoped(create: () -> T): Provider<T> {
            val instance by lazy(create)
            return Provider { instance }
        }
    }

    /**
     * The provider of the component's dependency numbered [id], which
     * [PassengerAppHelpers.providerOf] hands on. This component binds its dependencies by name, not
     * by number, so no number names one and [get] refuses each.
     */
    class ComponentProvider<T>(private val component: ApplicationComponent, private val id: Int) : Provider<T> {
        override fun get(): T = throw IllegalArgumentException("no dependency numbered $id in $component")
    }
}
