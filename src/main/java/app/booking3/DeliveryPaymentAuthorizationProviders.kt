package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DeliveryConfirmRef
import app.booking.bindings.OnEditCardDismissAltRef
import app.booking.bindings.OnEditCardDismissRef
import app.booking.bindings.PaymentAuthorizationDismissAltRef
import app.booking.bindings.PaymentAuthorizationDismissRef
import app.booking.bindings.PaymentAuthorizationErrorRef
import app.booking2.ConfirmBookingUseCase
import app.booking2.StandardConfirmBookingUseCase
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.di.BookingViewModelModule
import app.factory2.TipPaymentFactory
import app.navigation5.PlaceDeliveryCoordinator
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.savecard.SaveExistingCreditCardUseCase
import app.ui.utils.UiUtils
import booking2.BookingRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import confirmpayment.ConfirmPaymentUseCaseImpl
import countries.AvailableCountriesProvider
import countries.LocaleProvider
import paymentauthorization.DeliveryPaymentAuthorizationViewModel

/**
 * Builds the card editing step of the manage payment methods flow and the payment authorisation
 * screen of a delivery order.
 */
object DeliveryPaymentAuthorizationProviders {
    /**
     * Both dismiss callbacks go through the manage payment methods router.
     */
    @JvmStatic
    internal fun provideManagePaymentMethodsEditCardViewModel(
        module: AccountViewModelModule,
        application: Application,
        saveCard: SaveExistingCreditCardUseCase,
        uiUtils: UiUtils,
        countries: AvailableCountriesProvider,
        cardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProvider,
        analytics: TrackEventDelegateUseCaseImpl,
        fetchCard: FetchCreditCardUseCaseImpl,
        router: ManagePaymentMethodsRouterImpl,
    ): TipPaymentFactory =
        TipPaymentFactory(
            application,
            analytics,
            fetchCard,
            countries,
            uiUtils,
            localeProvider,
            saveCard,
            cardValidator,
            OnEditCardDismissAltRef(router),
            OnEditCardDismissRef(router),
        )

    /**
     * The confirmed, dismissed and error callbacks all go through the delivery coordinator, the
     * edit card router of a delivery order.
     */
    @JvmStatic
    internal fun provideDeliveryPaymentAuthorizationViewModel(
        module: BookingViewModelModule,
        application: Application,
        standardConfirmBooking: StandardConfirmBookingUseCase,
        confirmBooking: ConfirmBookingUseCase,
        confirmPayment: ConfirmPaymentUseCaseImpl,
        bookingRepository: BookingRepositoryImpl,
        coordinator: PlaceDeliveryCoordinator,
        analytics: TrackEventDelegateUseCaseImpl,
    ): DeliveryPaymentAuthorizationViewModel =
        DeliveryPaymentAuthorizationViewModel(
            application,
            standardConfirmBooking,
            confirmBooking,
            confirmPayment,
            bookingRepository,
            DeliveryConfirmRef(coordinator),
            PaymentAuthorizationDismissRef(coordinator),
            PaymentAuthorizationDismissAltRef(coordinator),
            PaymentAuthorizationErrorRef(coordinator),
            analytics,
        )
}
