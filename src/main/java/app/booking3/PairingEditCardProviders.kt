package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddToCalendarRef
import app.booking.bindings.BackFromHistoryConfirmationRef
import app.booking.bindings.GoToHistoryEditPrebookingRef
import app.booking4.BookingActionUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import booking.HistoryPrebookingDetailsViewModel
import booking2.BookingRepository
import com.belronex.passengerapp.AccountViewModelModule
import history.navigation.HistoryCoordinatorImpl
import mirito.MiriToUseCase

/**
 * Builds the fragment component's view models of the pairing flow's card editing and of a
 * prebooking's details opened from the history.
 */
object PairingEditCardProviders {
    /**
     * Editing the prebooking, adding it to the calendar and going back all go through the history
     * coordinator.
     */
    @JvmStatic
    internal fun provideHistoryPrebookingDetailsViewModel(
        module: AccountViewModelModule,
        application: Application,
        coordinator: HistoryCoordinatorImpl,
        bookingsFormatter: BookingsFormatter,
        uiUtils: UiUtils,
        fareDisplayFormatter: AndroidFareDisplayFormatter,
        bookingActions: BookingActionUseCaseImpl,
        bookingRepository: BookingRepository,
        fareUseCase: MiriToUseCase,
        analytics: TrackEventDelegateUseCaseImpl,
    ): HistoryPrebookingDetailsViewModel =
        HistoryPrebookingDetailsViewModel(
            application,
            bookingsFormatter,
            uiUtils,
            fareDisplayFormatter,
            bookingActions,
            GoToHistoryEditPrebookingRef(coordinator),
            AddToCalendarRef(coordinator),
            BackFromHistoryConfirmationRef(coordinator),
            bookingRepository,
            fareUseCase,
            analytics,
        )
}
