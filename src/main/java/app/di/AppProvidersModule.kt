/*
 * Provides three objects for injection: a value taken from a process-wide ka.e_2 built once under
 * a class lock, a PairingDestinationViewModel, and a PaymentSessionViewModel. The destination
 * builder starts from the foreground activity as a ViewModelStoreOwner. It pairs that owner with a
 * factory in a lazy initializer and reads the value at once. The PairingFinalizationViewModel it
 * yields and the pairing coordinator are then wrapped in small callback objects for the
 * constructor. The cache path shares static state in ka.d_2.c across callers, while the two
 * view-model builders keep none.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import activitymodule.ActivityContextModule
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DestinationDismissRef
import app.booking.bindings.DestinationSelectedRef
import app.booking.bindings.GoToCreateFavouriteRef2
import app.booking.bindings.GoToFavouriteActionsRef2
import app.booking.bindings.InitialStateSupplier
import app.booking.bindings.PaymentViewModelLazy
import app.booking.addresssearch.AddressFormatter as CurrencyFormatter
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PairingCoordinatorImpl
import pairing.PairingDestinationViewModel
import app.pairing.PairingFinalizationViewModel
import app.booking.addresssearch.FetchDetailsUseCase as PairingSessionService
import app.paymentflow.PaymentFlowCoordinator
import app.paymentsession.PaymentSessionViewModel
import app.store.StoreRepository
import app.booking.addresssearch.AddressSelector as TripDataService
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

object AppProvidersModule {
    @JvmStatic
    fun createCacheClient(providersReceiverD1: ProvidersReceiverD1, contextProvider: ActivityLifecycleTracker): ka.b_2 {
        val context: Context = contextProvider.getApplicationContext()

        // Process-wide component, created once on first use
        val component: ka.e_2 = synchronized(ka.d_2::class.java) {
            // The check and the assignment both run inside the lock on ka.d_2's class object, so
            // concurrent first calls build a single instance and later calls reuse it.
            if (ka.d_2.c == null) {
                val applicationContext: Context? = context.applicationContext
                // Falls back to the context from the tracker when its applicationContext is null.
                ka.d_2.c = ka.e_2(ka.j_2(applicationContext ?: context))
            }
            ka.d_2.c
        }

        // The cast throws ClassCastException if zza() returns something other than a ka.b_2.
        return component.a.zza() as ka.b_2
    }

    @JvmStatic
    fun createBookingViewModel(
        contextModule: ActivityContextModule,
        application: Application,
        sessionService: PairingSessionService,
        currencyFormatter: CurrencyFormatter,
        tripService: TripDataService,
        trackBookingUseCase: TrackEventDelegateUseCaseImpl,
        viewModelFactory: ViewModelFactory<PairingFinalizationViewModel>,
        contextProvider: ActivityLifecycleTracker,
        placeBookingCoordinatorImpl: PairingCoordinatorImpl
    ): PairingDestinationViewModel {
        // The activity in front holds the store the view model is kept in; there must be one.
        val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(contextProvider.getCurrentActivity())
        // Reading value below runs the initializer right away, within this call. The cast then
        // throws ClassCastException if it yields anything but a PairingFinalizationViewModel.
        val viewModelLazy = lazy(
            PaymentViewModelLazy(viewModelStoreOwner, viewModelFactory)
        )

        return PairingDestinationViewModel(
            application,
            sessionService,
            currencyFormatter,
            DestinationDismissRef(placeBookingCoordinatorImpl),
            GoToCreateFavouriteRef2(placeBookingCoordinatorImpl),
            GoToFavouriteActionsRef2(placeBookingCoordinatorImpl),
            trackBookingUseCase,
            tripService,
            DestinationSelectedRef(viewModelLazy.value as PairingFinalizationViewModel)
        )
    }

    @JvmStatic
    fun createPaymentSession(
        errorMapper: BookingErrorMapper,
        application: Application,
        storeRepository: StoreRepository,
        coordinator: PaymentFlowCoordinator
    ): PaymentSessionViewModel {
        // The repository reaches the session view model only through this supplier wrapper.
        val initialStateSupplier = InitialStateSupplier(storeRepository)
        return PaymentSessionViewModel(application, initialStateSupplier, coordinator)
    }
}
