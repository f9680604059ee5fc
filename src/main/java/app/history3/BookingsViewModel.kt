/*
 * Defines the history page for past bookings, a subclass of HistoryListPageViewModel. It hands its
 * repository, formatters and navigation callbacks to the base class. It supplies its own
 * empty-page text and records analytics both when the page is refreshed and when a listed booking
 * is selected.
 */
package app.history3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.BookingHistoryBookingSelectedEvent
import app.analytics.events.BookingHistoryViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.formatting.DateFormatter
import app.formatting.PriceFormatter
import app.formatting.TextFormatter
import app.formatting.UiUtils
import app.toolbar.EmptyModel
import app.ui.getStringResource
import booking.model.DomainBooking
import com.apcurium.MK.ACTaxi.R
import androidx.lifecycle.viewModelScope
import hi.BookingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The UiUtils argument is passed as the base class's timeFormatter, which fetchHistory uses to
 * format each booking's pickup time.
 */
class BookingsViewModel(
    application: Application,
    val analytics: TrackAnalyticsEventUseCase,
    bookingsRepository: BookingsRepository,
    dateFormatter: DateFormatter,
    timeFormatter: UiUtils,
    priceFormatter: PriceFormatter,
    addressFormatter: TextFormatter,
    onNoDriverAction: () -> Unit,
    onInactiveBookingSelected: (DomainBooking) -> Unit,
    onBookingSelected: (DomainBooking) -> Unit,
    bookingItemSelectedHandler: suspend (DomainBooking) -> Unit,
) : HistoryListPageViewModel(
    application,
    bookingsRepository,
    priceFormatter,
    addressFormatter,
    dateFormatter,
    timeFormatter,
    onInactiveBookingSelected,
    onBookingSelected,
    bookingItemSelectedHandler,
    onNoDriverAction,
) {

    /**
     * Holds the icon and text for an empty history list. The base class exposes this value as
     * emptyState.
     */
    override val viewState = MutableLiveData(
        EmptyModel(
            R.drawable.ic_booking_empty,
            getStringResource(R.string.history_screen_text_historyEmpty)
        )
    )

    /**
     * Called from each cell's selection callback in fetchHistory before the booking is routed.
     * Tracking is started on IO so it never blocks that callback.
     */
    override fun trackItemSelection() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(BookingHistoryBookingSelectedEvent)
        }
    }

    /**
     * Only records the viewed event, on the IO dispatcher within viewModelScope.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(BookingHistoryViewedEvent)
        }
    }

}
