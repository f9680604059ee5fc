/*
 * Drives the details screen for a prebooking opened from booking history, reusing
 * PreBookingViewModel's shared behaviour. A caller sets bookingId and then calls load. The
 * overridden fetchBooking and fetchFare supply data to the base class: one reads the booking by id
 * from BookingRepository, the other prices the booking the base class already holds through
 * MiriToUseCase. Toolbar state is published once at construction, and the payment callbacks only
 * send analytics events.
 */
package booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AddCalendarFailedEvent
import app.analytics.events.AddCalendarSelectedEvent
import app.analytics.events.AddCalendarSucceededEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.AddToCalendarRef
import app.booking.bindings.BackFromHistoryConfirmationRef
import app.booking.bindings.GoToHistoryEditPrebookingRef
import app.booking4.BookingActionUseCaseImpl
import app.di.capitalizeWords
import app.error.AppError
import app.fare.AndroidFareDisplayFormatter
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import app.prebooking2.PreBookingViewModel
import app.toolbar.ToolbarModel
import app.ui.getStringResource
import app.ui.trackAsync
import booking.model.DomainBooking
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import mirito.MiriToUseCase
import state.Result
import domain.fare.Fare
import booking2.BookingRepository

class HistoryPrebookingDetailsViewModel(
    application: Application,
    bookingsFormatter: BookingsFormatter,
    uiUtils: UiUtils,
    fareFormatter: AndroidFareDisplayFormatter,
    bookingActionUseCase: BookingActionUseCaseImpl,
    goToEditPrebookingUseCase: GoToHistoryEditPrebookingRef,
    addToCalendarUseCase: AddToCalendarRef,
    backFromConfirmationUseCase: BackFromHistoryConfirmationRef,
    private val bookingRepository: BookingRepository,
    private val fareRepository: MiriToUseCase,
    private val analytics: TrackAnalyticsEventUseCase,
) : PreBookingViewModel(
    application,
    bookingsFormatter,
    uiUtils,
    fareFormatter,
    bookingActionUseCase,
    goToEditPrebookingUseCase,
    addToCalendarUseCase,
    backFromConfirmationUseCase,
) {

    /**
     * Holds the toolbar title and navigation icon; it is assigned in init and not changed
     * elsewhere in this class.
     */
    val uiState: MutableLiveData<ToolbarModel> = MutableLiveData()
    /**
     * Must be set before load; while it is null, fetchBooking fails without touching the
     * repository.
     */
    var bookingId: String? = null

    init {
        // Set during construction, so the toolbar is ready before any booking arrives; the
        // localized title is capitalized word by word.
        uiState.value = ToolbarModel(
            title = getStringResource(R.string.prebook_screen_title).capitalizeWords(),
            toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left) {
                // Tapping the back arrow asks the base class to dismiss the screen.
                requestDismiss()
            }
        )
    }

    /**
     * Loads the booking named by [bookingId] and its fare, through the base class's refresh.
     */
    fun load() {
        refresh()
    }

    /**
     * A non-null id goes straight to the repository and its Result is returned as is; a null id
     * gives Failure("Missing booking id").
     */
    override suspend fun fetchBooking(): Result<DomainBooking> =
        bookingId?.let { id -> bookingRepository.fetchBooking(id) }
            ?: Result.Failure(
                AppError("Missing booking id")
            )

    /**
     * Depends on the inherited booking being fetched first; if it is still null, the result is a
     * Failure and MiriToUseCase is not called.
     */
    override suspend fun fetchFare(): Result<Fare> =
        booking?.let { fetchedBooking ->
            fareRepository.fetchFare(fetchedBooking)
        } ?: Result.Failure(
            AppError("Fetched booking not available to fetch fare.")
        )

    /**
     * Each of these three callbacks only fires one analytics event through trackAsync and changes
     * no state here.
     */
    override fun onSelectPaymentMethod() {
        trackAsync(analytics, AddCalendarFailedEvent)
    }

    override fun onPaymentSucceeded() {
        trackAsync(analytics, AddCalendarSelectedEvent)
    }

    override fun onPaymentCancelled() {
        trackAsync(analytics, AddCalendarSucceededEvent)
    }

    /**
     * Routes the calendar action to the inherited addBookingToCalendar.
     */
    override fun addToCalendar() = addBookingToCalendar()
}
