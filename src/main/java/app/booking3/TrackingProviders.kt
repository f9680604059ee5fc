package app.booking3

import app.domain.ResultUseCase
import app.addressfield.BlankFieldType
import app.addressfield.NoneFieldType
import kotlinx.coroutines.runBlocking
import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.data.PaymentMethodsRepository
import app.booking2.CreateBookingUseCaseImpl
import app.configuration.ConfigurationRepository
import app.coupon.GetBookingCouponUseCaseImpl
import app.delivery.fleets.FetchStandardFleetsUseCase
import app.di.ApplicationModule
import app.domain.Effect
import app.eta.SaveBookingEtaUseCase
import app.fare.AndroidFareDisplayFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.MonthDayDateFormatter
import app.formatting.PercentFormatterImpl
import app.formatting.UiUtils
import app.navigation4.NavigationPlaceholder
import app.navigation5.PlaceBookingCoordinator
import app.payment.BookingPaymentMethodUseCase
import app.payment2.StripeNativePaymentMethodUseCase
import app.payment5.PaymentMethod2
import app.promocode.PromoCodeAvailability
import app.promocode.ShouldShowPromoCodeUseCase
import app.vehicle.VehicleMapper
import bookingdetails.BookingDetailsLoader
import bookingstatus.BookingStatusUseCase
import cancelbooking.CancelBookingUseCaseImpl
import deeplinks.DeepLinkHandler
import driverdetails.DriverDetailsUseCase
import offer.OfferViewModelImpl
import pickup.PickupRepository
import pickuptime.PickupTimeUseCase
import reminders.ReminderUseCase
import state.Status
import validation.BookingValidationUseCase

/**
 * Providers of the presentation helpers that the booking and history screens share, and of the
 * offer screen's view model that the activity component builds at index 20.
 */
object TrackingProviders {
    /**
     * The labels of dates and times shown on booking details; the presentation module instance
     * carries no state and is not read.
     */
    @JvmStatic
    fun provideLabelMapper(presentationModule: ApplicationModule): UiUtils = UiUtils

    /**
     * The offer screen's view model, from the arguments of the activity component in its order.
     * The current booking (through [vehicleMapper]) gives the preselected offer, the offer fares
     * and the pickup time; the promo-code check gives both the promo availability and whether the
     * business payment prompt may show; every navigation goes through the booking coordinator.
     * The navigation placeholder, the booking status use case, the booking details loader, the
     * driver details and the deep link handler are taken as the component passes them and not
     * read by this view model.
     */
    @JvmStatic
    fun provideTrackingViewModel(
        navigationPlaceholder: NavigationPlaceholder,
        application: Application,
        bookingStatusUseCase: BookingStatusUseCase,
        bookingValidationUseCase: BookingValidationUseCase,
        fetchFleetsUseCase: FetchStandardFleetsUseCase,
        pickupTimeUseCase: PickupTimeUseCase,
        promoUseCase: BookingPaymentMethodUseCase,
        bookingDetailsLoader: BookingDetailsLoader,
        bookingUpdateUseCase: SaveBookingEtaUseCase,
        cancelBookingUseCase: CancelBookingUseCaseImpl,
        couponsUseCase: GetBookingCouponUseCaseImpl,
        driverDetailsUseCase: DriverDetailsUseCase,
        bookingRequestUseCase: CreateBookingUseCaseImpl,
        analyticsTracker: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        configurationRepository: ConfigurationRepository,
        configurationWrapper: ShouldShowPromoCodeUseCase,
        pickupRepository: PickupRepository,
        fareFormatter: AndroidFareDisplayFormatter,
        statusMapper: MonthDayDateFormatter,
        addressMapper: PercentFormatterImpl,
        vehicleMapper: VehicleMapper,
        reminderUseCase: ReminderUseCase,
        businessPaymentPrompt: ResultUseCase<Boolean>,
        fareEstimatesUseCase: StripeNativePaymentMethodUseCase,
        bookingCoordinator: PlaceBookingCoordinator,
        deepLinkHandler: DeepLinkHandler,
    ): OfferViewModelImpl =
        OfferViewModelImpl(
            application,
            offerUseCase = vehicleMapper,
            cancelRequestUseCase = bookingValidationUseCase,
            fleetRepository = fetchFleetsUseCase,
            // read from the booking in progress; set through the booking payment method use case,
            // which stores the booking with it (the pickup time use case sets it on a copy)
            paymentMethodRepository = object : PaymentMethodsRepository by pickupTimeUseCase {
                override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Status =
                    promoUseCase.setCurrentSelectedPaymentMethod(paymentMethod)
            },
            cardSelectionUseCase = promoUseCase,
            bookingUseCase = vehicleMapper,
            ridePreferencesRepository = bookingUpdateUseCase,
            offerStore = cancelBookingUseCase,
            fareEstimateRepository = vehicleMapper,
            tripInfoRepository = couponsUseCase,
            fleetLoader = bookingRequestUseCase,
            analyticsTracker = analyticsTracker,
            configurationRepository = configurationRepository,
            loggedInFlow = PromoCodeAvailability(configurationWrapper),
            loyaltyEnabledFlow = businessPaymentPrompt,
            addressRepository = pickupRepository,
            fareFormatter = fareFormatter,
            timeFormatter = statusMapper,
            percentFormatter = addressMapper,
            priceFormatter = CurrencyPriceFormatter(application),
            pricingFlagFlow = reminderUseCase,
            tripOptionsRepository = fareEstimatesUseCase,
            onAddressFieldChanged = { type, isVia -> bookingCoordinator.goToAddressFromOffer(type, isVia) },
            onAddressClick = { bookingCoordinator.goToDateSelection() },
            onPaymentClick = { bookingCoordinator.goToPaymentSelector() },
            onCancelBooking = { bookingCoordinator.goToNotes() },
            onOpenDeepLink = { reference, id -> bookingCoordinator.goToPaymentAuthorization(id, reference) },
            onSubmitSuspend = { bookingCoordinator.onBookingConfirmed() },
            // The address screen over the offer, on the field the booking lacks.
            onEditPickup = { runBlocking { bookingCoordinator.goToAddressFromOffer(NoneFieldType, false) } },
            onEditDropoff = { runBlocking { bookingCoordinator.goToAddressFromOffer(BlankFieldType, false) } },
            onFleetSelected = { fleetId -> bookingCoordinator.goToOfferList(fleetId) },
            onPaymentMethodSelected = { card -> bookingCoordinator.goToEditCardPaymentValidation(Effect.EditCard(card.id)) },
            onRetry = { bookingCoordinator.goToCoupons() },
            onDismissConfirmed = { bookingCoordinator.onOfferScreenDismissed() },
        )
}
