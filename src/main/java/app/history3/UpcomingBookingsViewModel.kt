/*
 * Serves the upcoming-bookings page of the booking history list on top of
 * HistoryListPageViewModel, and passes every dependency straight to the base class. It holds its
 * own empty-state model, which is set once during construction to a calendar icon and the
 * upcoming-empty string, and it exposes that model as viewState. Selecting an item and refreshing
 * each send an analytics event on the IO dispatcher. Refresh then starts a new fetch only when no
 * fetch job is already held.
 */
package app.history3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.BookingHistoryPrebookingSelectedEvent
import app.analytics.events.BookingHistoryPrebookingsViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndTripRef
import app.booking.bindings.GoToHistoryPrebookingDetailsRef
import app.booking.bindings.GoToElnoViaRef
import app.booking.bindings.HistoryDetailsRef
import androidx.lifecycle.viewModelScope
import app.formatting.AddressRepository
import app.formatting.BookingsFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import app.toolbar.EmptyModel
import app.ui.getStringResource
import kotlinx.coroutines.launch
import com.apcurium.MK.ACTaxi.R
import hi.PrebookingRepository
import kotlinx.coroutines.Dispatchers

class UpcomingBookingsViewModel(
    application: Application,
    trackEventDelegate: TrackEventDelegateUseCaseImpl,
    paymentRepository: PrebookingRepository,
    bookingsFormatter: BookingsFormatter,
    uiUtils: UiUtils,
    decimalPriceFormatter: DecimalPriceFormatter,
    addressRepository: AddressRepository,
    endTripRef: EndTripRef,
    goToHistoryDetailsRef: HistoryDetailsRef,
    goToHistoryPrebookingDetailsRef: GoToHistoryPrebookingDetailsRef,
    goToCurrentRideRef: GoToElnoViaRef
) : HistoryListPageViewModel(
    application,
    paymentRepository,
    decimalPriceFormatter,
    addressRepository,
    bookingsFormatter,
    uiUtils,
    goToHistoryDetailsRef,
    goToHistoryPrebookingDetailsRef,
    goToCurrentRideRef,
    endTripRef
) {

    /**
     * The delegate implementation is stored under the TrackAnalyticsEventUseCase type, which
     * compiles only because the delegate implements that interface.
     */
    private val trackEventUseCase: TrackAnalyticsEventUseCase = trackEventDelegate
    private val state = MutableLiveData<EmptyModel>()

    init {
        // setValue rather than postValue makes the empty model readable as soon as construction
        // returns.
        state.setValue(
            EmptyModel(
                drawableId = R.drawable.ic_calendar,
                text = getStringResource(R.string.history_screen_text_upcomingEmpty)
            )
        )
    }

    /**
     * Returns the same LiveData instance on every read, so observers of the base viewState see
     * this page's empty model.
     */
    override val viewState: MutableLiveData<EmptyModel>
        get() = state

    override fun trackItemSelection() {
        viewModelScope.launch(Dispatchers.IO) {
            trackEventUseCase.track(BookingHistoryPrebookingSelectedEvent)
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            trackEventUseCase.track(BookingHistoryPrebookingsViewedEvent)
        }
        // While fetchJob is non-null, a repeated refresh only sends the analytics event and does
        // not start an overlapping fetch.
        if (fetchJob == null) {
            setStatus(2)
            // Both lists are emptied before the fetch launches, so the fetch starts from an empty
            // page.
            pageItems.clear()
            bookings.clear()
            // The job is stored before it runs, so refresh calls that arrive during the fetch are
            // skipped by the null check above.
            fetchJob = viewModelScope.launch(Dispatchers.IO, block = FetchHistoryAction(this))
        }
    }
}
