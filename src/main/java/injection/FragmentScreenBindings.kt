package injection

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DateSelectedLaunchRef
import app.booking.bindings.EndRideRef3
import app.booking.bindings.GmDateDismissedRef
import app.booking.bindings.GoToDatePickerPrebookingRef
import app.booking.bindings.GoToTimePickerPrebookingRef
import app.booking3.DeliveryPickupProviders
import app.booking3.PairingCodeValidationProviders
import app.booking4.BookingActionUseCase
import app.delivery.schedule.DeliveryScheduleViewModel
import app.delivery2.DeliveryOrderViewModel2
import app.di.BookingViewModelModule
import app.formatting.TimeFormatter
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceDeliveryCoordinator
import app.navigation5.PairingCoordinatorImpl
import app.pairing4.PairingRepository
import app.pairing5.ValidatePairingInfoUseCaseImpl
import app.di.NonBlankValidator
import app.util.ApiCaller
import booking.date.NotPlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import booking.pairing.codevalidation.PairingCodeValidationViewModel
import com.belronex.passengerapp.ApplicationComponent
import com.belronex.passengerapp.ViewModelFactory
import datetime.DateTimeProvider
import pairing3.PairingApi
import pairing3.PairingNetworkDataSource
import time.TimeModule

/*
 * The bindings that only the fragment component's screens use, beside those of
 * ApplicationComponentBindings: the application-wide sources a screen's view model is built from,
 * and the providers of the screens that the app.booking3 provider objects do not build yet.
 */

/**
 * The pairings a typed pairing code is checked against, read and updated through the pairing API.
 */
fun ApplicationComponent.Companion.pairingCodesOf(component: ApplicationComponent): PairingRepository =
    PairingNetworkDataSource(ApiCaller(PairingApi::class.java, component.retrofitBuilder.get()))

/**
 * Updates the booking held in the booking store once a pairing code is accepted.
 */
fun ApplicationComponent.Companion.pairingEventsOf(component: ApplicationComponent): BookingActionUseCase =
    component.createBookingUseCase()

/**
 * The pairing code step of the pair-and-pay flow: the typed code is checked by the validation rule
 * and then against the pairing API; a valid code goes on to the pairing's finalization, and the
 * back arrow ends the pairing flow through the pairing coordinator. The module is not read.
 */
internal fun PairingCodeValidationProviders.providePairingCodeValidationViewModel(
    module: BookingViewModelModule,
    application: Application,
    codeValidator: NonBlankValidator,
    pairingRepository: PairingRepository,
    bookingUpdater: BookingActionUseCase,
    analytics: TrackEventDelegateUseCaseImpl,
    coordinator: PairingCoordinatorImpl,
): PairingCodeValidationViewModel =
    PairingCodeValidationViewModel(
        application,
        ValidatePairingInfoUseCaseImpl(pairingRepository, codeValidator, bookingUpdater),
        pairingRepository,
        analytics,
        onValidated = { coordinator.goToFinalization() },
        onBack = EndRideRef3(coordinator),
    )

/**
 * The date step of a delivery: the date and time pickers, and dismissing, go through the delivery
 * coordinator; a chosen date is reported to the delivery order view model that the current
 * activity holds, so the date step and the order share one instance. The module is not read.
 */
internal fun DeliveryPickupProviders.provideDeliveryDateViewModel(
    module: TimeModule,
    application: Application,
    formatter: TimeFormatter,
    uiUtils: UiUtils,
    coordinator: PlaceDeliveryCoordinator,
    config: DateTimeProvider,
    maxDate: GetMaxBookingDateUseCaseImpl,
    bookingDateSaver: NotPlacedBookingDateSaver,
    analytics: TrackEventDelegateUseCaseImpl,
    deliveryOrderFactory: ViewModelFactory<DeliveryOrderViewModel2>,
    activityTracker: ActivityLifecycleTracker,
): DeliveryScheduleViewModel {
    val activity = checkNotNull(activityTracker.currentActivity) {
        "The delivery date step needs the activity that holds its delivery order"
    }
    val deliveryOrder = ViewModelProvider(activity, deliveryOrderFactory)[DeliveryOrderViewModel2::class.java]
    return DeliveryScheduleViewModel(
        application,
        formatter,
        uiUtils,
        GoToDatePickerPrebookingRef(coordinator),
        GoToTimePickerPrebookingRef(coordinator),
        config,
        maxDate,
        bookingDateSaver,
        analytics,
        DateSelectedLaunchRef(deliveryOrder),
        GmDateDismissedRef(coordinator),
    )
}
