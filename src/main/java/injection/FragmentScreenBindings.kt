package injection

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndRideRef3
import app.booking3.PairingCodeValidationProviders
import app.booking4.BookingActionUseCase
import app.di.BookingViewModelModule
import app.navigation5.PairingCoordinatorImpl
import app.pairing4.PairingRepository
import app.pairing5.ValidatePairingInfoUseCaseImpl
import app.payment.validation.ValidationRuleImpl
import app.util.ApiCaller
import booking.pairing.codevalidation.PairingCodeValidationViewModel
import com.belronex.passengerapp.ApplicationComponent
import pairing3.PairingApi
import pairing3.PairingNetworkDataSource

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
    codeValidator: ValidationRuleImpl,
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
        onValidated = { coordinator.onPairingCompleted() },
        onBack = EndRideRef3(coordinator),
    )
