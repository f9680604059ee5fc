/*
 * Supplies the generic prebooking confirmation view model with its booking and fare sources, a
 * title and analytics. The parent's refresh pulls data through the two fetch overrides.
 * fetchBooking succeeds only when the booking repository reports a placed booking, and fetchFare
 * asks the fare use case. Both loadConfirmation and retry start the same refresh. Several parent
 * hooks are overridden only to record calendar and confirmation events through the event delegate.
 */
package app.prebook

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AddCalendarFailedEvent as AddCalendarFailed
import app.analytics.events.AddCalendarSelectedEvent as AddCalendarSelected
import app.analytics.events.AddCalendarSucceededEvent as AddCalendarSucceeded
import app.analytics.events2.PrebookConfirmationViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddToCalendarFunction
import app.booking.bindings.BookingConfirmationDismissRef
import app.booking.bindings.GoToEditPrebookingFunction
import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCaseImpl
import app.error.AppError
import app.fare.AndroidFareDisplayFormatter
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import app.prebooking2.PreBookingViewModel
import app.ui.trackAsync
import booking.model.DomainBooking
import com.apcurium.MK.ACTaxi.R
import domain.fare.Fare
import state.Result
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import app.ui.getStringResource
import pricing.FareUseCase
import pricing.FareUseCaseImpl

class PrebookingConfirmationViewModel(
    application: Application,
    bookingsFormatter: BookingsFormatter,
    uiUtils: UiUtils,
    androidFareDisplayFormatter: AndroidFareDisplayFormatter,
    bookingActionUseCase: BookingActionUseCaseImpl,
    goToEditPrebookingFunction: GoToEditPrebookingFunction,
    addToCalendarFunction: AddToCalendarFunction,
    bookingConfirmationDismissRef: BookingConfirmationDismissRef,
    bookingRepositoryImpl: BookingRepositoryImpl,
    fareUseCaseImpl: FareUseCaseImpl,
    trackEventDelegate: TrackEventDelegateUseCaseImpl,
) : PreBookingViewModel(application,
    bookingsFormatter,
    uiUtils,
    androidFareDisplayFormatter,
    bookingActionUseCase,
    { goToEditPrebookingFunction() },
    addToCalendarFunction,
    bookingConfirmationDismissRef) {

    // Each dependency is kept under its interface type. Note that upcomingBookingRepository holds
    // the fare use case and configRepository holds the analytics tracker.
    private val bookingRepository: BookingRepository = bookingRepositoryImpl
    private val upcomingBookingRepository: FareUseCase = fareUseCaseImpl
    private val configRepository: TrackAnalyticsEventUseCase = trackEventDelegate

    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String>
        get() = titleLiveData

    init {
        // postValue hands the title to the main thread later, so reading title.value right after
        // construction can still give null.
        titleLiveData.postValue(getStringResource(R.string.prebook_screen_title))
    }

    override suspend fun fetchBooking(): Result<DomainBooking> {
        val state = bookingRepository.getPlacementState()
        // A placed booking yields its DomainBooking. Any other placement state becomes a Failure
        // whose AppError message is "Current booking not found.", which the parent's refresh then
        // receives.
        return if (state is BookingPlacementState.PlacedBooking) {
            Result.Success(state.domainBooking)
        } else {
            Result.Failure(AppError(message = "Current booking not found."))
        }
    }

    override suspend fun fetchFare(): Result<Fare> {
        // The fare use case's Result is returned as-is, so its failures pass straight to the
        // parent.
        return upcomingBookingRepository.fetchFare()
    }

    /**
     * Loads the placed booking and its fare for the confirmation, through the base class's
     * refresh.
     */
    fun loadConfirmation() {
        refresh()
    }

    fun onDoneClicked() {
         // Pressing done only records PrebookConfirmationViewed; this method triggers no dismissal
         // itself.
         trackAsync(configRepository, PrebookConfirmationViewed)
    }

    override fun onSelectPaymentMethod() {
        // Selecting a payment method records AddCalendarFailed.
        trackAsync(configRepository, AddCalendarFailed)
    }

    override fun onPaymentSucceeded() {
        // A successful payment records AddCalendarSelected.
        trackAsync(configRepository, AddCalendarSelected)
    }

    override fun onPaymentCancelled() {
        // A cancelled payment records AddCalendarSucceeded.
        trackAsync(configRepository, AddCalendarSucceeded)
    }

    // Delegates to addBookingToCalendar and returns whatever that returns.
    override fun addToCalendar() = addBookingToCalendar()

    /** Loads the placed booking and its fare again, after a failed load. */
    fun retry() {
        refresh()
    }
}
