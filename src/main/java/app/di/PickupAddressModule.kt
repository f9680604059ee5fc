/*
 * Builds the pickup address view model and the default payment method list view model for
 * injection. The first reads the foreground AppCompatActivity and resolves a PickupViewModel
 * through a lazy initializer that is read at once. It passes that view model itself rather than a
 * callback wrapper. The second binds one router into three references and needs no activity.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import activitymodule.ActivityContextModule
import app.booking.address.AddressViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoToAddCardFunction as FlightSelectedRef
import app.booking.bindings.PickupViewModelCreator as PickupViewModelLazy
import app.booking.bindings.GoToCreditCardActionsFunction as StopsDismissedRef
import app.booking.bindings.OnPaymentMethodsDismissFunction as ViaSelectedRef
import app.configuration.ConfigurationRepository as ConfigRepository
import app.payment.methods.FetchPaymentMethodsUseCase as FlightController
import app.lifecycle.ActivityLifecycleTracker
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.booking.pickup.PickupViewModel
import app.paymentmethods.DefaultPaymentMethodListViewModel as StopsController
import bt.EventTracker as StopsRepository
import app.payment.SetDefaultPaymentMethodUseCase as ViaController
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

object PickupAddressModule {
    @JvmStatic
    fun createPickupAddressViewModel(
        contextModule: ActivityContextModule,
        application: Application,
        contextProvider: ActivityLifecycleTracker,
        viewModelFactory: ViewModelFactory<PickupViewModel>,
        addressViewModel: AddressViewModel,
        trackEventUseCase: TrackEventDelegateUseCaseImpl
    ): PickupAddressViewModel {
        // The pickup view model lives in the current activity's store, so one must be current.
        val activity: AppCompatActivity = checkNotNull(contextProvider.getCurrentActivity()) {
            "The pickup address screen needs the activity that holds the pickup view model"
        }

        // value is read in the constructor call, so the initializer runs now; anything other than
        // a PickupViewModel fails the cast with ClassCastException.
        val lazy = lazy(
            PickupViewModelLazy(activity, viewModelFactory)
        )

        // Unlike the view-model builders in the other modules, this one hands over the
        // activity-scoped view model directly, so PickupAddressViewModel holds a reference to it.
        return PickupAddressViewModel(
            application,
            lazy.value as PickupViewModel,
            addressViewModel,
            trackEventUseCase
        )
    }

    /**
     * trackEventUseCase goes second in the constructor, ahead of the two use cases and the tracker
     * repository, unlike its place in this parameter list.
     */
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
        // All three references wrap the same router and take positions six to eight:
        // FlightSelectedRef, then ViaSelectedRef, then StopsDismissedRef.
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
