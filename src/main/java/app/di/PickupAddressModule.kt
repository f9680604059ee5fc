package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import activitymodule.ActivityContextModule
import app.booking.address.AddressViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.FlightSelectedRef
import app.booking.bindings.PickupViewModelLazy
import app.booking.bindings.StopsDismissedRef
import app.booking.bindings.ViaSelectedRef
import app.domain.ConfigRepository
import app.flights.FlightController
import app.lifecycle.ActivityLifecycleTracker
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.booking.pickup.PickupViewModel
import app.stops.StopsController
import app.stopsdata.StopsRepository
import app.via.ViaController
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

/**
 * Factory functions for pickup address and stops screens.
 */
object PickupAddressModule {
    @JvmStatic
    fun createPickupAddressViewModel(
        contextModule: ActivityContextModule,
        application: Application,
        contextProvider: ActivityLifecycleTracker,
        viewModelFactory: ViewModelFactory,
        addressViewModel: AddressViewModel,
        trackEventUseCase: TrackEventDelegateUseCaseImpl
    ): PickupAddressViewModel {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore

        val lazy = lazy(
            PickupViewModelLazy(viewModelStore, viewModelFactory)
        )

        return PickupAddressViewModel(
            application,
            lazy.value as PickupViewModel,
            addressViewModel,
            trackEventUseCase
        )
    }

    @JvmStatic
    fun createStopsController(
        errorMapper: BookingErrorMapper,
        application: Application,
        router: ManagePaymentMethodsRouterImpl,
        flightController: FlightController,
        viaController: ViaController,
        stopsRepository: StopsRepository,
        trackEventUseCase: TrackEventDelegateUseCaseImpl,
        configurationRepository: ConfigRepository
    ): StopsController {
        // All three stop callbacks route through the same router instance.
        return StopsController(
            application,
            trackEventUseCase,
            flightController,
            viaController,
            stopsRepository,
            FlightSelectedRef(router),
            ViaSelectedRef(router),
            StopsDismissedRef(router),
            configurationRepository
        )
    }
}
