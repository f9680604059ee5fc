/*
 * Builds the flight details view model for a prebooking's edit confirmation. It takes the activity
 * that is current at call time and gets the edit confirmation from it through
 * PreBookDetailsViewModelCreator. It then hands that confirmation, wrapped as a callback, to a new
 * PreBookTripViewModel along with the injected services. The provider is static and keeps no
 * state. Each call constructs a new PreBookTripViewModel, so it can only run while an activity is
 * current.
 */
package app.booking3

import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.CaltaRixDismissedRef
import app.booking.bindings.FlightInfoUpdatedRef
import app.booking.bindings.GoToTimePickerRef3
import app.booking.bindings.PreBookDetailsViewModelCreator
import app.configuration.ConfigurationRepository
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.prebook.PreBookDetailsViewModel
import app.prebook.PreBookTripViewModel
import com.belronex.passengerapp.ViewModelFactory
import datetime.DateTimeProvider
import dialogs.DialogViewModelModule
import flightnumber.SavePlacedBookingFlightInfoUseCase
import app.caltarix.FlightInfoMapper
import util.ResultUtils
import app.validation.EmailValidatorImpl

/**
 * Builds the flight details step of a prebooking's edit confirmation.
 */
object CaltaRixProviders {
    /**
     * Updated flight details are reported to the edit confirmation view model that the current
     * activity holds; dismissing and the time picker go through the booking coordinator.
     */
    @JvmStatic
    fun provideEditPrebookingCaltaRixViewModel(
        module: DialogViewModelModule,
        application: Application,
        uiUtils: UiUtils,
        emailValidator: EmailValidatorImpl,
        saveFlightInfo: SavePlacedBookingFlightInfoUseCase,
        dateTimeProvider: DateTimeProvider,
        flightInfoMapper: FlightInfoMapper,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        editPrebookingConfirmationFactory: ViewModelFactory<PreBookDetailsViewModel>,
        activityTracker: ActivityLifecycleTracker,
        resultUtils: ResultUtils,
        configurationRepository: ConfigurationRepository,
    ): PreBookTripViewModel {
        // checkNotNull throws IllegalStateException with this message when currentActivity is
        // null, so the step cannot be built without a running activity; the message lambda runs
        // only on failure.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The flight details step needs the activity that holds its confirmation"
        }
        // Resolved per call from the activity just found and the edit confirmation factory; this
        // object is later wrapped in FlightInfoUpdatedRef, so updated flight details are reported
        // to it.
        val confirmation = PreBookDetailsViewModelCreator(activity, editPrebookingConfirmationFactory).invoke()
        // Arguments follow the constructor's order, not the provider's parameter order; the last
        // three are built here, one around the confirmation for updates and two around the booking
        // coordinator for dismissing and opening the time picker.
        return PreBookTripViewModel(
            application,
            configurationRepository,
            analytics,
            dateTimeProvider,
            flightInfoMapper,
            emailValidator,
            resultUtils,
            saveFlightInfo,
            uiUtils,
            FlightInfoUpdatedRef(confirmation),
            CaltaRixDismissedRef(coordinator),
            GoToTimePickerRef3(coordinator),
        )
    }
}
