/*
 * Builds two payment-related view models for injection. createMapRoute binds two references to the
 * same ManagePaymentMethodsRouterImpl. createSupportService resolves a SupportState through a lazy
 * initializer built from the foreground activity and a factory, and reads it at once. It then
 * passes that state and the delivery coordinator in callback wrappers. Nothing is cached between
 * calls.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import activitymodule.ActivityContextModule
import app.creditcard.FetchCreditCardUseCaseImpl as AccountRepository
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.CreateOoViewModel as DriverViewModelProvider
import app.booking.bindings.PaymentMethodUpdatedRef2 as GoToAddCardFunction
import app.booking.bindings.EditCardDismissedRef as GoToCreditCardActionsFunction
import countries.AvailableCountriesProvider as DriverRepository
import app.card.validation.DomainCardValidatorImpl as FeeMessageProvider
import app.lifecycle.ActivityLifecycleTracker
import payment.cardactions.CreditCardActionsViewModel as MapRouteViewModel
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceDeliveryCoordinator
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase as PaymentStoreRepository
import app.navigation4.GoToEditCardPaymentMethodsReference as GoToEditCardReference
import app.navigation4.OnCreditCardActionsDismissedPaymentMethodsReference as OnCreditCardActionsDismissedReference
import app.locale.PostalCodeLookupUseCaseImpl as DefaultSettings
import payment.usecase.DeleteCardUseCase as StopsRepository
import app.payment4.PaymentMethodViewModelImpl as SupportService
import app.launch.LaunchActivity as SupportState
import app.ui.utils.UiUtils
import com.belronex.passengerapp.ViewModelFactory

object DriverProvidersModule {
    @JvmStatic
    fun createMapRoute(
        contextModule: ActivityContextModule,
        application: Application,
        manager: ManagePaymentMethodsRouterImpl,
        stopsRepository: StopsRepository,
        trackEventUseCase: TrackEventDelegateUseCaseImpl
    ): MapRouteViewModel {
        // Both references hold the same manager; the dismissal reference goes second and the
        // edit-card reference third, matching the constructor's positions.
        return MapRouteViewModel(
            application,
            OnCreditCardActionsDismissedReference(manager),
            GoToEditCardReference(manager),
            stopsRepository,
            trackEventUseCase
        )
    }

    /**
     * Same parameter list as BookingProvidersModule.createRideFeature except for the factory's
     * type and the coordinator, which here is a PlaceDeliveryCoordinator.
     */
    @JvmStatic
    fun createSupportService(
        viewModelModule: ViewModelModule,
        application: Application,
        storeRepository: PaymentStoreRepository,
        uiUtils: UiUtils,
        driverRepository: DriverRepository,
        feeMessageProvider: FeeMessageProvider,
        defaultSettings: DefaultSettings,
        trackEventUseCase: TrackEventDelegateUseCaseImpl,
        accountRepository: AccountRepository,
        viewModelFactory: ViewModelFactory<SupportState>,
        contextProvider: ActivityLifecycleTracker,
        coordinator: PlaceDeliveryCoordinator
    ): SupportService {
        // The activity in front holds the store the view model is kept in; there must be one.
        val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(contextProvider.getCurrentActivity())
        // value is read in the constructor call below, so the initializer runs now; the cast
        // throws ClassCastException on any type other than SupportState.
        val ref = lazy(DriverViewModelProvider(viewModelStoreOwner, viewModelFactory))
        // Constructor arguments are positional: the coordinator callback goes ninth and the
        // SupportState callback tenth.
        return SupportService(
            application,
            trackEventUseCase,
            accountRepository,
            driverRepository,
            uiUtils,
            defaultSettings,
            storeRepository,
            feeMessageProvider,
            GoToCreditCardActionsFunction(coordinator),
            GoToAddCardFunction(ref.value as SupportState)
        )
    }
}
