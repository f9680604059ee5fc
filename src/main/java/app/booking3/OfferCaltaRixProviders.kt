package app.booking3

import android.app.Application
import app.booking.bindings.EndTripAltRef
import app.history3.ActiveBookingsViewModel
import app.history3.BookingsViewModel
import app.history3.UpcomingBookingsViewModel
import app.rides.tabs.RidesViewModel
import com.belronex.passengerapp.AccountViewModelModule
import history.navigation.HistoryCoordinatorImpl

/**
 * Builds the history list.
 */
object OfferCaltaRixProviders {
    /**
     * The history list shows the past, upcoming and active bookings as three tabs; closing it
     * ends the history flow through its coordinator.
     */
    @JvmStatic
    fun provideHistoryListViewModel(
        module: AccountViewModelModule,
        application: Application,
        pastBookings: BookingsViewModel,
        upcomingBookings: UpcomingBookingsViewModel,
        activeBookings: ActiveBookingsViewModel,
        coordinator: HistoryCoordinatorImpl,
    ): RidesViewModel =
        RidesViewModel(application, pastBookings, upcomingBookings, activeBookings, EndTripAltRef(coordinator))
}
