package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DeliveryConfirmRef
import app.booking.bindings.PaymentAuthorizationDismissAltRef
import app.booking.bindings.PaymentAuthorizationDismissRef
import app.booking.bindings.PaymentAuthorizationErrorRef
import app.booking2.ConfirmBookingUseCase
import app.booking2.StandardConfirmBookingUseCase
import app.di.BookingViewModelModule
import app.navigation5.PlaceDeliveryCoordinator
import booking2.BookingRepositoryImpl
import confirmpayment.ConfirmPaymentUseCaseImpl
import paymentauthorization.DeliveryPaymentAuthorizationViewModel
import app.booking.bindings.OnEditCardDismissAltRef
import app.booking.bindings.OnEditCardDismissRef
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.factory2.TipPaymentFactory
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.savecard.SaveExistingCreditCardUseCase
import app.ui.utils.UiUtils
import com.belronex.passengerapp.AccountViewModelModule
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider

/**
 * Builds the card editing step of the manage payment methods flow and the payment authorisation
 * screen of a delivery.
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
     * The payment authorisation screen of a delivery: confirming, both dismisses and the
     * pre-authorisation error go through the delivery coordinator.
     */
    @JvmStatic
    fun provideDeliveryPaymentAuthorizationViewModel(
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
