package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DatePickerHandler
import app.booking.bindings.DateSelectedHandler
import app.booking.bindings.OnDateDismissedFunction
import app.booking.bindings.PreBookDetailsViewModelCreator
import app.booking.bindings.TimePickerAltHandler
import app.di.BookingViewModelModule
import app.formatting.TimeFormatter
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.prebook.PreBookDateTimePickerViewModel
import app.prebook.PreBookDetailsViewModel
import booking.date.PlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.belronex.passengerapp.ViewModelFactory
import datetime.DateTimeProvider

/**
 * Builds the date step of a prebooking's edit confirmation.
 */
object PrebookingDateProviders {
    /**
     * The date picker reports a chosen date to the edit confirmation view model that the current
     * activity holds, so the date step and the confirmation screen share one instance; the pickers
     * and the dismiss go through the booking coordinator.
     */
    @JvmStatic
    fun provideEditPrebookingDateViewModel(
        module: BookingViewModelModule,
        application: Application,
        timeFormatter: TimeFormatter,
        uiUtils: UiUtils,
        coordinator: PlaceBookingCoordinator,
        dateTimeProvider: DateTimeProvider,
        getMaxBookingDate: GetMaxBookingDateUseCaseImpl,
        placedBookingDateSaver: PlacedBookingDateSaver,
        analytics: TrackEventDelegateUseCaseImpl,
        editPrebookingConfirmationFactory: ViewModelFactory<PreBookDetailsViewModel>,
        activityTracker: ActivityLifecycleTracker,
    ): PreBookDateTimePickerViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The edit confirmation date step needs the activity that holds its confirmation"
        }
        val confirmation = PreBookDetailsViewModelCreator(activity, editPrebookingConfirmationFactory).invoke()
        return PreBookDateTimePickerViewModel(
            application,
            timeFormatter,
            uiUtils,
            DatePickerHandler(coordinator),
            TimePickerAltHandler(coordinator),
            dateTimeProvider,
            getMaxBookingDate,
            placedBookingDateSaver,
            analytics,
            DateSelectedHandler(confirmation),
            OnDateDismissedFunction(coordinator),
        )
    }
}
