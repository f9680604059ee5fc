package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking2.CreateBookingUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.navigation4.GoToDestinationRef
import app.navigation4.GoToEditCardPaymentValidationReference
import app.navigation4.GoToPaymentAuthorization
import app.navigation4.GoToPaymentSelectorLegacyRef
import app.navigation4.NavigationPlaceholder
import app.navigation4.OnBookingConfirmedReference
import app.navigation4.OnDismissFinalizationRef
import app.navigation4.OnDismissFinalizationReference
import app.navigation5.PairingCoordinatorImpl
import app.pairing.PairingFinalizationViewModel
import app.payment.BookingPaymentMethodUseCase
import app.payment.PaymentFetcher
import app.payment.PaymentMethodRepository
import app.payment.PaymentMethodSource
import app.payment2.StripeNativePaymentMethodUseCase
import booking2.BookingRepositoryImpl

/**
 * Provider of the pairing flow's finalization view model (the pair-and-pay offer screen).
 */
internal object PaymentsProviders {
    /**
     * Arguments go to the view model by position, as the booking feature module passes them;
     * every navigation reference wraps the same pairing coordinator. The placeholder is not read.
     */
    @JvmStatic
    fun providePaymentsController(
        navigationPlaceholder: NavigationPlaceholder,
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        paymentMethodRepository: PaymentMethodRepository,
        analytics: TrackEventDelegateUseCaseImpl,
        fareFetcher: PaymentFetcher,
        fareFormatter: AndroidFareDisplayFormatter,
        paymentMethodSource: PaymentMethodSource,
        bookingPaymentMethodUseCase: BookingPaymentMethodUseCase,
        createBookingUseCase: CreateBookingUseCaseImpl,
        nativePaymentMethodUseCase: StripeNativePaymentMethodUseCase,
        pairingCoordinator: PairingCoordinatorImpl
    ): PairingFinalizationViewModel = PairingFinalizationViewModel(
        application,
        bookingRepository,
        paymentMethodRepository,
        analytics,
        fareFetcher,
        fareFormatter,
        GoToDestinationRef(pairingCoordinator),
        paymentMethodSource,
        bookingPaymentMethodUseCase,
        GoToPaymentSelectorLegacyRef(pairingCoordinator),
        createBookingUseCase,
        nativePaymentMethodUseCase,
        GoToPaymentAuthorization(pairingCoordinator),
        OnBookingConfirmedReference(pairingCoordinator),
        GoToEditCardPaymentValidationReference(pairingCoordinator),
        OnDismissFinalizationReference(pairingCoordinator),
        OnDismissFinalizationRef(pairingCoordinator)
    )
}
