/*
 * Wires three view models: the card form of the add card flow, the offer's date and time step, and
 * the tip screen after a ride. Each function passes most of its arguments straight to a
 * constructor in that constructor's positional order, and wraps each navigation target (the add
 * card router, the booking coordinator, the ride-tracking coordinator) in a small callback object.
 * Only the date step depends on runtime state: it must run while an activity is current, because
 * it reaches the offer view model that activity holds. The tip screen also builds its own
 * formatter and lambda objects anew on every call.
 */
package app.booking3

import addcard.AddCardUseCase
import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddCardDismissAltRef
import app.booking.bindings.AddCardDismissRef
import app.booking.bindings.DateDismissRef
import app.booking.bindings.DatePickerRef
import app.booking.bindings.DateSelectedRef
import app.booking.bindings.RideRatingRef
import app.booking.bindings.TimePickerRef
import app.booking.bindings.TipPostTripSuspendLambda
import app.booking.bindings.TipPostTripSuspendLambda2
import app.booking.bindings.TipPostTripSuspendLambdaOne
import app.booking.bindings.UiStateViewModelInitializer
import app.card.validation.DomainCardValidatorImpl
import app.configuration.ConfigurationRepository
import app.di.BookingViewModelModule
import app.elnovia.ElnoViaUseCase
import app.factory2.TipOptionsViewModelFactory
import app.fees.FeeMessageProviderImpl
import app.formatting.CurrencyPriceFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.IntegerFormatter
import app.formatting.StringRepository
import app.formatting.TimeFormatter
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.ElnoViaCoordinator
import app.navigation5.PlaceBookingCoordinator
import app.payment.cards.AddCardRouterImpl
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment.googlepay.GooglePayRepositoryImpl
import app.payment6.PaymentRepositoryImpl
import app.payment7.PaymentMethodFormatterImpl
import app.permission.PermissionCheck
import app.prebooking3.PreBookDateTimePickerViewModel
import app.storage.PreferenceStorage
import app.tip.TipPostTripViewModel
import app.ui.utils.UiUtils
import booking.date.NotPlacedBookingDateSaver
import booking2.BookingRepositoryImpl
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import config.BookingConfigProvider
import countries.AvailableCountriesProvider
import fares.FareRepository
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import navigation.FlowLauncher
import offer.OfferViewModelImpl
import time.TimeModule

/**
 * Builds the offer's date step, the card step of the add card flow and the tip screen shown
 * after a ride.
 */
object OfferDateProviders {
    /**
     * Both dismiss callbacks go through the add card flow's router.
     */
    @JvmStatic
    internal fun provideAddCardViewModel(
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
        router: AddCardRouterImpl,
    ): TipOptionsViewModelFactory =
        TipOptionsViewModelFactory(
            application,
            paymentRepository,
            analytics,
            countries,
            uiUtils,
            localeProvider,
            addCard,
            cardValidator,
            confirmPaymentMethod,
            AddCardDismissAltRef(router),
            AddCardDismissRef(router),
        )

    /**
     * A chosen date is reported to the offer view model that the current activity holds, so the
     * date step and the offer screen share one instance; the pickers and the dismiss go through the
     * booking coordinator.
     */
    @JvmStatic
    fun provideOfferDateViewModel(
        module: TimeModule,
        application: Application,
        strings: StringRepository,
        uiUtils: app.formatting.UiUtils,
        coordinator: PlaceBookingCoordinator,
        bookingConfig: BookingConfigProvider,
        getMaxBookingDate: GetMaxBookingDateUseCaseImpl,
        bookingDateSaver: NotPlacedBookingDateSaver,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        offerFactory: ViewModelFactory<OfferViewModelImpl>,
        activityTracker: ActivityLifecycleTracker,
    ): PreBookDateTimePickerViewModel {
        // Precondition: the tracker must report a current activity when the date step is created.
        // If it is null, checkNotNull throws IllegalStateException with the message below, so no
        // offer lookup happens and no view model is built. The lambda builds the message only in
        // that failing case. The activity comes first because the offer view model is reached
        // through it rather than through the date step or the coordinator.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The offer date step needs the activity that holds its offer"
        }
        // Gets the offer view model from the activity and the offer factory. Running this after
        // the check above means the lookup never receives a null activity. Because it runs on
        // every call, each date view model keeps the offer that was resolved when it was built.
        // Only DateSelectedRef below holds this offer, so a chosen date reaches the offer screen
        // and nothing else in this step refers to the offer directly.
        val offer = UiStateViewModelInitializer(activity, offerFactory).invoke()
        // The arguments are positional and must follow the constructor's order. The booking
        // coordinator is passed three times, each in its own wrapper: DatePickerRef and
        // TimePickerRef open the pickers, and DateDismissRef closes the step. The offer is passed
        // once, through DateSelectedRef. Every call creates fresh wrappers, so two date view
        // models built from one coordinator share that coordinator but none of the wrapper
        // objects.
        return PreBookDateTimePickerViewModel(
            application,
            strings,
            uiUtils,
            DatePickerRef(coordinator),
            TimePickerRef(coordinator),
            bookingConfig,
            getMaxBookingDate,
            bookingDateSaver,
            analytics,
            DateSelectedRef(offer),
            DateDismissRef(coordinator),
        )
    }

    /**
     * The tip screen after a ride: the tip is paid through the Google Pay aware tip payment, the
     * rating that follows goes through the ride-tracking coordinator, and the booking's details are
     * read from the history. The fare store and the time formatter of the ride screens are not
     * read once the ride is over.
     */
    @JvmStatic
    fun provideTipPostTripViewModel(
        module: BookingViewModelModule,
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        fareRepository: FareRepository,
        cancelBooking: ElnoViaUseCase,
        coordinator: ElnoViaCoordinator,
        rideAnalytics: TrackElnoViaAnalyticsEventUseCaseImpl,
        amountFormatter: CurrencyPriceFormatter,
        priceFormatter: DecimalPriceFormatter,
        timeFormatter: TimeFormatter,
        rideState: PermissionCheck,
        paymentMethodFormatter: PaymentMethodFormatterImpl,
        tipPayment: GooglePayRepositoryImpl,
        flowLauncher: FlowLauncher,
        feeMessages: FeeMessageProviderImpl,
        historyDetails: FetchHistoryDetailsUseCaseImpl,
        preferences: PreferenceStorage,
        analytics: TrackEventDelegateUseCaseImpl,
        configurationRepository: ConfigurationRepository,
    ): TipPostTripViewModel =
        TipPostTripViewModel(
            application,
            bookingRepository,
            app.formatting.UiUtils,
            cancelBooking,
            rideAnalytics,
            TipPostTripSuspendLambda(),
            RideRatingRef(coordinator),
            TipPostTripSuspendLambdaOne(),
            amountFormatter,
            IntegerFormatter(),
            priceFormatter,
            TipPostTripSuspendLambda2(),
            rideState,
            paymentMethodFormatter,
            tipPayment,
            flowLauncher,
            feeMessages,
            historyDetails,
            preferences,
            analytics,
            configurationRepository,
        )
}
