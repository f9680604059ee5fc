/*
 * Defines the history page for active bookings, built on HistoryListPageViewModel, which gets
 * every repository, formatter and callback unchanged. Loading and building the list happen in the
 * base class and fetchHistory. This subclass only supplies its own empty-page model and decides
 * what analytics each user action records.
 */
package app.history3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.BookingHistoryActiveViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.formatting.DateFormatter
import app.formatting.PriceFormatter
import app.formatting.TextFormatter
import app.formatting.UiUtils
import app.toolbar.EmptyModel
import app.ui.getStringResource
import com.apcurium.MK.ACTaxi.R
import androidx.lifecycle.viewModelScope
import hi.ActiveBookingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import booking.model.DomainBooking

class ActiveBookingsViewModel(
    application: Application,
    val analytics: TrackAnalyticsEventUseCase,
    activeBookingsRepository: ActiveBookingsRepository,
    dateFormatter: DateFormatter,
    uiUtils: UiUtils,
    priceFormatter: PriceFormatter,
    addressFormatter: TextFormatter,
    onNoDriverAction: () -> Unit,
    onInactiveBookingSelected: (DomainBooking) -> Unit,
    onBookingSelected: (DomainBooking) -> Unit,
    bookingItemSelectedHandler: suspend (DomainBooking) -> Unit
) : HistoryListPageViewModel(
    application,
    activeBookingsRepository,
    priceFormatter,
    addressFormatter,
    dateFormatter,
    uiUtils,
    onInactiveBookingSelected,
    onBookingSelected,
    bookingItemSelectedHandler,
    onNoDriverAction
) {

    /**
     * Holds the icon and text for an empty active list. The base class exposes this value as
     * emptyState.
     */
    override val viewState = MutableLiveData(
        EmptyModel(
            R.drawable.ic_booking_empty,
            getStringResource(R.string.history_screen_text_activeEmpty)
        )
    )

    /**
     * Records nothing, although each list cell's selection callback built in fetchHistory still
     * calls it before acting on the booking.
     */
    override fun trackItemSelection() {
        // NO OP
    }

    override fun refresh() {
        // Only records the viewed event and loads no bookings. Tracking runs on the IO dispatcher
        // inside viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(BookingHistoryActiveViewedEvent)
        }
    }

}
