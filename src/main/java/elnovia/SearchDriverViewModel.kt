/*
 * Drives the driver-search screen. start() schedules a background timer that posts the next of
 * three title and subtitle messages every five seconds, and stops it early once the booking is on
 * its way. The timer is shared with the screen through searchTimer. Clearing it there lets a later
 * start() schedule a new one, which continues from the current messageIndex. The other overrides
 * post analytics events; a cancelled ride also posts a navigation event. loadElnoViaOnce()
 * triggers refresh() only the first time it is called on an instance.
 */
package elnovia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import bx.NavigationDestination
import com.apcurium.MK.ACTaxi.R
import app.util.Event
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import network.NetworkStatus as PermissionCheck
import analytics.ride.CancelRideConfirmSelectedSearchDriverEvent
import analytics.ride.CancelRideDialogViewedSearchDriverEvent
import analytics.ride.CancelRideSelectedSearchDriverEvent
import analytics.ride.RideCancelledViewedSearchDriverEvent
import analytics.ride.SearchDriverViewedEvent
import kotlinx.coroutines.delay
import bookingstate.BookingRepository as CancelBookingAction
import app.formatting.BookingRepository as RefreshAction
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.AssigningDriverCancellationRef
import app.booking.bindings.EndRideRef
import app.booking.bindings.NotificationsPermissionRef
import app.booking.bindings.UpdateElnoViaStepRef
import app.booking.elnovia.BaseElnoViaViewModel
import cancellation.CancelBookingUseCase as ElnoViaUseCase
import app.ui.getStringResource
import app.ui.trackAsync
import java.util.Timer
import java.util.TimerTask

class SearchDriverViewModel(
    application: Application,
    analyticsTracker: TrackElnoViaAnalyticsEventUseCaseImpl,
    elnoViaUseCase: ElnoViaUseCase,
    cancelBookingAction: CancelBookingAction,
    refreshAction: RefreshAction,
    permissionCheck: PermissionCheck,
    pricingFormatter: DecimalPriceFormatter,
    endRideAltRef: EndRideRef,
    updateElnoViaStepRef2: UpdateElnoViaStepRef,
    notificationsPermissionRef: NotificationsPermissionRef,
    assigningDriverCancellationRef: AssigningDriverCancellationRef,
) : BaseElnoViaViewModel(
    application,
    analyticsTracker,
    elnoViaUseCase,
    cancelBookingAction,
    refreshAction,
    permissionCheck,
    pricingFormatter,
    notificationsPermissionRef,
    endRideAltRef,
    updateElnoViaStepRef2,
    assigningDriverCancellationRef,
) {
    /**
     * Shared with searchTimer; it is null before the first start() and again after the screen
     * clears it.
     */
    private var timer: Timer? = null
    /**
     * The same tracker, held through the TrackAnalyticsEventUseCase interface that trackAsync
     * receives.
     */
    private val tracker: TrackAnalyticsEventUseCase = analyticsTracker
    val navigationEvent = MutableLiveData<Event<NavigationDestination>>()
    /**
     * Parallel to subtitles: entry i of each forms one message. The bound in run() uses
     * subtitles.size, so titles must hold at least as many entries.
     */
    private val titles: List<String> = listOf(
        getStringResource(R.string.elnoVia_screen_title_searchDriver_0),
        getStringResource(R.string.elnoVia_screen_title_searchDriver_alt_1),
        getStringResource(R.string.elnoVia_screen_title_searchDriver_alt_2),
    )
    private val subtitles: List<String> = listOf(
        getStringResource(R.string.elnoVia_screen_subtitle_searchDriver_0),
        getStringResource(R.string.elnoVia_screen_subtitle_searchDriver_alt_1),
        getStringResource(R.string.elnoVia_screen_subtitle_searchDriver_alt_2),
    )
    val mainTitle = MutableLiveData<String>()
    val searchMessage = MutableLiveData<FareDisplayModel>()
    /**
     * Index of the next message to post. It never goes past subtitles.size - 1 and is not reset
     * when a new timer is created.
     */
    private var messageIndex: Int = 0
    /**
     * Starts true and turns false on the tick that posts the last message.
     */
    val hasMoreMessages = MutableLiveData<Boolean>(true)

    override fun start() {
        // The check guards against scheduling a second timer when start() is called again.
        if (timer == null) {
            Timer().apply {
                timer = this
                // Cycles through the search messages every five seconds until the last one is shown.
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // Uses postValue because TimerTask.run() executes on the Timer's own
                        // background thread, not the main thread.
                        searchMessage.postValue(
                            booking?.let { booking ->
                                if (booking.status?.let(UiUtils::isOnTheWayStatus) == true) {
                                    timer?.cancel()
                                    with(this) {
                                        FareDisplayModel(
                                            getStringResource(
                                                R.string.elnoVia_screen_subtitle_cancelled,
                                            ),
                                            "",
                                            getStringResource(
                                                R.string.elnoVia_screen_subtitle_cancelled,
                                            ),
                                        )
                                    }
                                } else {
                                    // Puts the title and subtitle on two lines; the third argument
                                    // carries the title alone.
                                    FareDisplayModel(
                                        "${titles[messageIndex]}\n${subtitles[messageIndex]}",
                                        "",
                                        titles[messageIndex],
                                    )
                                }
                            } ?: FareDisplayModel()
                        )
                        // With three messages, the ticks at 0 s and 5 s post indices 0 and 1 and
                        // advance. The tick at 10 s posts index 2 and sets hasMoreMessages false.
                        // Later ticks repost index 2, because the timer keeps running.
                        if (messageIndex < subtitles.size - 1) {
                            messageIndex++
                            hasMoreMessages.postValue(true)
                        } else hasMoreMessages.postValue(false)
                    }
                }, 0, 5000L)
                // Posted once for each created timer, right after scheduling.
                mainTitle.postValue(
                    getStringResource(
                        R.string.elnoVia_screen_main_title_searchDriver,
                    )
                )
            }
        }
    }

    /**
     * Suspends the coroutine for 1.5 s without blocking its thread.
     */
    override suspend fun delayBeforeStart() {
        delay(1500L)
    }

    override fun trackScreenViewed() {
        trackAsync(tracker, SearchDriverViewedEvent)
    }

    override fun trackCancelConfirmSelected() {
        trackAsync(tracker, CancelRideConfirmSelectedSearchDriverEvent)
    }

    override fun trackCancelDialogViewed() {
        trackAsync(tracker, CancelRideDialogViewedSearchDriverEvent)
    }

    override fun trackCancelSelected() {
        trackAsync(tracker, CancelRideSelectedSearchDriverEvent)
    }

    override fun onRideCancelled() {
        // Posts the navigation to RIDE_CANCELLED before tracking the event.
        navigationEvent.postValue(Event(NavigationDestination.RIDE_CANCELLED))
        trackAsync(tracker, RideCancelledViewedSearchDriverEvent)
    }

    /** The search message timer, as the screen sees it: the screen cancels and clears it on pause. */
    var searchTimer: Timer?
        get() = timer
        set(value) {
            timer = value
        }

    /** Whether [loadElnoViaOnce] has already asked for the booking. */
    private var elnoViaLoaded: Boolean = false

    /**
     * Loads the booking (and so starts the search messages and polling) the first time the screen
     * is built; later calls do nothing, as resuming refreshes on its own.
     */
    fun loadElnoViaOnce() {
        if (elnoViaLoaded) return
        elnoViaLoaded = true
        refresh()
    }
}
