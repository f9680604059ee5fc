/*
 * Builds the delivery payment authorization view model and the tip payment factory. Both methods
 * are static and keep no state. The authorization provider wraps one delivery coordinator in four
 * references: confirm, two dismiss paths and error. The tip provider wraps one payment methods
 * router in two edit-card dismiss references. Every other collaborator is passed straight through,
 * so each call yields a new object that shares those collaborators.
 */
package app.di;

import android.app.Application;

import activitymodule.ActivityContextModule;
import confirmpayment.ConfirmPaymentUseCaseImpl;
import com.belronex.passengerapp.BookingErrorMapper;
import app.booking2.ConfirmBookingUseCase;
import app.booking2.StandardConfirmBookingUseCase;
import app.payment.cards.ManagePaymentMethodsRouterImpl;
import countries.AvailableCountriesProvider;
import app.ui.utils.NotificationChannelRef;
import app.locale.LocaleSettings;
import app.card.validation.DomainCardValidatorImpl;
import paymentauthorization.DeliveryPaymentAuthorizationViewModel;
import app.savecard.SaveExistingCreditCardUseCase;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.booking.bindings.DeliveryConfirmRef;
import app.booking.bindings.OnEditCardDismissAltRef;
import app.booking.bindings.OnEditCardDismissRef;
import app.booking.bindings.PaymentAuthorizationDismissAltRef;
import app.booking.bindings.PaymentAuthorizationDismissRef;
import app.booking.bindings.PaymentAuthorizationErrorRef;
import app.navigation5.PlaceDeliveryCoordinator;
import app.creditcard.FetchCreditCardUseCaseImpl;
import booking2.BookingRepositoryImpl;
import app.factory2.TipPaymentFactory;

public final class ChatModule implements FeatureModule {

    /**
     * Builds the delivery payment authorization view model. The two confirm-booking use cases and
     * the payment confirmation use case go in the same order they arrive, right after the
     * application, followed by the booking repository.
     */
    public static DeliveryPaymentAuthorizationViewModel provideChatStore(ActivityContextModule activityContextModuleHolder,
                                                                         Application application,
                                                                         StandardConfirmBookingUseCase standardConfirmBookingUseCase,
                                                                         ConfirmBookingUseCase confirmBookingUseCase,
                                                                         ConfirmPaymentUseCaseImpl confirmPaymentUseCaseImpl,
                                                                         BookingRepositoryImpl bookingRepositoryImpl,
                                                                         PlaceDeliveryCoordinator placeDeliveryCoordinator,
                                                                         PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl) {

        // The four references all wrap the same delivery coordinator. Their order (confirm,
        // dismiss, alternate dismiss, error) is positional and must match the constructor, and the
        // tracking use case comes last.
        return new DeliveryPaymentAuthorizationViewModel(
                application,
                standardConfirmBookingUseCase,
                confirmBookingUseCase,
                confirmPaymentUseCaseImpl,
                bookingRepositoryImpl,
                new DeliveryConfirmRef(placeDeliveryCoordinator),
                new PaymentAuthorizationDismissRef(placeDeliveryCoordinator),
                new PaymentAuthorizationDismissAltRef(placeDeliveryCoordinator),
                new PaymentAuthorizationErrorRef(placeDeliveryCoordinator),
                persistTrackingTokenUseCaseImpl
        );
    }

    /**
     * Builds the tip payment factory. The parameter order and the constructor order differ. The
     * fetch card use case is the ninth parameter but the third argument, and the card validator
     * becomes the eighth argument. Keep the constructor's order when editing.
     */
    public static TipPaymentFactory provideChatManager(BookingErrorMapper bookingErrorMapper,
                                                       Application application,
                                                       SaveExistingCreditCardUseCase saveExistingCreditCardUseCase,
                                                       NotificationChannelRef notificationChannelRef,
                                                       AvailableCountriesProvider availableCountriesProvider,
                                                       DomainCardValidatorImpl domainCardValidatorImpl,
                                                       LocaleSettings localeSettings,
                                                       PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                       FetchCreditCardUseCaseImpl fetchCreditCardUseCase,
                                                       ManagePaymentMethodsRouterImpl managePaymentMethodsRouterImpl) {

        // The alternate dismiss reference comes before the plain one. Both wrap the same payment
        // methods router, so either edit-card exit acts on one router.
        return new TipPaymentFactory(
                application,
                persistTrackingTokenUseCaseImpl,
                fetchCreditCardUseCase,
                availableCountriesProvider,
                notificationChannelRef,
                localeSettings,
                saveExistingCreditCardUseCase,
                domainCardValidatorImpl,
                new OnEditCardDismissAltRef(managePaymentMethodsRouterImpl),
                new OnEditCardDismissRef(managePaymentMethodsRouterImpl)
        );
    }
}
