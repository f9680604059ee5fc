package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import activitymodule.ActivityContextModule
import app.account.AccountRepository
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DriverViewModelProvider
import app.booking.bindings.GoToAddCardFunction
import app.booking.bindings.GoToCreditCardActionsFunction
import app.driver.DriverRepository
import app.fees.FeeMessageProvider
import app.lifecycle.ActivityLifecycleTracker
import app.maproute.MapRouteViewModel
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceDeliveryCoordinator
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.paymentstore.PaymentStoreRepository
import app.references.GoToEditCardReference
import app.references.OnCreditCardActionsDismissedReference
import app.settings.DefaultSettings
import app.stopsdata.StopsRepository
import app.support.SupportService
import app.supportstate.SupportState
import app.ui.UiUtils
import com.belronex.passengerapp.ViewModelFactory

/**
 * Factory functions for the map route and support screens.
 */
object DriverProvidersModule {
    @JvmStatic
    fun createMapRoute(
        contextModule: ActivityContextModule,
        application: Application,
        manager: ManagePaymentMethodsRouterImpl,
        stopsRepository: StopsRepository,
        trackEventUseCase: TrackEventDelegateUseCaseImpl
    ): MapRouteViewModel {
        // Both callbacks route through the same router instance.
        return MapRouteViewModel(
            application,
            OnCreditCardActionsDismissedReference(manager),
            GoToEditCardReference(manager),
            stopsRepository,
            trackEventUseCase
        )
    }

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
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker,
        coordinator: PlaceDeliveryCoordinator
    ): SupportService {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore
        // Read immediately below, so the provider runs eagerly during this call.
        val ref = lazy(DriverViewModelProvider(viewModelStore, viewModelFactory))
        return SupportService(
            application,
            trackEventUseCase,
            accountRepository,
            driverRepository,
            uiUtils,
            defaultSettings,
            storeRepository,
            feeMessageProvider,
            GoToAddCardFunction(ref.value as SupportState),
            GoToCreditCardActionsFunction(coordinator)
        )
    }
}
