/*
 * Base view model shared by the history list pages. It holds the repository, formatters and
 * navigation callbacks that fetchHistory reads. It also owns the loaded bookings, their matching
 * cells and the LiveData the page observes. Subclasses supply the empty-page model and the
 * analytics recorded on item selection.
 */
package app.history3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.formatting.DateFormatter
import app.formatting.PriceFormatter
import app.formatting.TextFormatter
import app.formatting.UiUtils
import app.toolbar.EmptyModel
import app.ui.ScreenViewModel
import app.ui.address.AddressInfoCellModel
import booking.model.DomainBooking
import hi.HistoryRepository
import kotlinx.coroutines.Job

abstract class HistoryListPageViewModel(
    application: Application,
    val historyRepository: HistoryRepository,
    val priceFormatter: PriceFormatter,
    val addressFormatter: TextFormatter,
    val dateFormatter: DateFormatter,
    val timeFormatter: UiUtils,
    val onInactiveBookingSelected: (DomainBooking) -> Unit,
    val onBookingDetailsSelected: (DomainBooking) -> Unit,
    val bookingItemSelectedHandler: suspend (DomainBooking) -> Unit,
    val onNoDriverAction: () -> Unit,
) : ScreenViewModel(application) {

    /**
     * Only appended to by fetchHistory. Its size sets the next page number, so clearing it
     * restarts paging at page 0.
     */
    val pageItems = ArrayList<AddressInfoCellModel>()
    /**
     * Parallel to pageItems, holding the formatted bookings that cell selection looks up by id.
     */
    val bookings = ArrayList<DomainBooking>()
    /**
     * Receives a fresh copy of pageItems after each successful fetch.
     */
    val pageState = MutableLiveData<List<AddressInfoCellModel>>()

    abstract val viewState: MutableLiveData<EmptyModel>

    var fetchJob: Job? = null
    /**
     * Set from the last successful fetch result. It starts false until a page loads.
     */
    var hasMoreItems = false
    /**
     * Called on the main thread after every fetch, whether it succeeds or fails.
     */
    var onHistoryLoaded: (() -> Unit)? = null

    /**
     * Called from every cell's selection callback before the booking is routed.
     */
    abstract fun trackItemSelection()

    /** True while the page has no bookings to list (status 3). */
    val isEmpty: MutableLiveData<Boolean>
        get() = isExpanded

    /** What the page shows when it has no bookings: [viewState]. */
    val emptyState: LiveData<EmptyModel>
        get() = viewState
}
