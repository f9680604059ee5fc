package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.account.AccountRepository
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromCancellationReasonsRef
import app.booking.bindings.CardCoordinatorRef
import app.booking.bindings.CardStateRef
import app.booking.bindings.OfferViewModelProviderAlt
import offer.OfferViewModelState as ViewModelState
import app.cancellation.CustomCancellationReasonViewModel
import app.common.Stub
import app.driver.DriverRepository
import app.fees.FeeMessageProvider
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceBookingCoordinator
import app.payment.card.CardViewModel
import app.paymentstore.PaymentStoreRepository
import push.PushRegistrarImpl
import app.settings.DefaultSettings
import app.ui.UiUtils
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

/**
 * Factory functions that wire booking-related view models to their coordinators and shared state.
 */
object BookingProvidersModule {
    @JvmStatic
    fun createRideFeature(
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
        coordinator: PlaceBookingCoordinator
    ): CardViewModel {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore

        // Read immediately below, so the provider runs eagerly during this call.
        val sessionRepositoryRef = lazy(
            OfferViewModelProviderAlt(viewModelStore, viewModelFactory)
        )

        return CardViewModel(
            application,
            trackEventUseCase,
            accountRepository,
            driverRepository,
            uiUtils,
            defaultSettings,
            storeRepository,
            feeMessageProvider,
            CardStateRef(sessionRepositoryRef.value as ViewModelState),
            CardCoordinatorRef(coordinator)
        )
    }

    @JvmStatic
    fun createHistoryFeature(
        errorMapper: BookingErrorMapper,
        application: Application,
        coordinator: HistoryCoordinatorImpl,
        b: Stub,
        trackEventUseCase: TrackEventDelegateUseCaseImpl,
        pushRegistrar: PushRegistrarImpl
    ): CustomCancellationReasonViewModel {
        // Only the back action is routed through the coordinator; other arguments pass through
        // unchanged.
        return CustomCancellationReasonViewModel(
            application,
            BackFromCancellationReasonsRef(coordinator),
            b,
            trackEventUseCase,
            pushRegistrar
        )
    }
}
