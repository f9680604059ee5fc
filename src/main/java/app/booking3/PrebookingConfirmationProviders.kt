package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddToCalendarFunction
import app.booking.bindings.BookingConfirmationDismissRef
import app.booking.bindings.GoToEditPrebookingFunction
import app.booking4.BookingActionUseCaseImpl
import app.di.BookingViewModelModule
import app.fare.AndroidFareDisplayFormatter
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import app.navigation5.PlaceBookingCoordinator
import app.prebook.PrebookingConfirmationViewModel
import booking2.BookingRepositoryImpl
import pricing.FareUseCaseImpl

/**
 * Builds the confirmation screen of a prebooking.
 */
object PrebookingConfirmationProviders {
    /**
     * Editing the prebooking, adding it to the calendar and dismissing the confirmation all go
     * through the booking coordinator.
     */
    @JvmStatic
    fun providePrebookingConfirmationViewModel(
        module: BookingViewModelModule,
        application: Application,
        coordinator: PlaceBookingCoordinator,
        bookingsFormatter: BookingsFormatter,
        uiUtils: UiUtils,
        fareDisplayFormatter: AndroidFareDisplayFormatter,
        bookingRepository: BookingRepositoryImpl,
        bookingActions: BookingActionUseCaseImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        fareUseCase: FareUseCaseImpl,
    ): PrebookingConfirmationViewModel =
        PrebookingConfirmationViewModel(
            application,
            bookingsFormatter,
            uiUtils,
            fareDisplayFormatter,
            bookingActions,
            GoToEditPrebookingFunction(coordinator),
            AddToCalendarFunction(coordinator),
            BookingConfirmationDismissRef(coordinator),
            bookingRepository,
            fareUseCase,
            analytics,
        )
}
