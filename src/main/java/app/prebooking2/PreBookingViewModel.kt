/*
 * Base view model for the pre-booking details screen: subclasses supply how the booking and fare
 * are fetched and what the payment and calendar hooks do. refresh sets status 2 and launches
 * FetchPreBookingCoroutine, which fills booking and fare; a completion handler then posts the
 * booking details to dialogLiveData. Both button models are posted during construction: the
 * primary one calls the dismiss action and the secondary one calls addToCalendar. requestDismiss
 * runs the injected suspend dismiss handler in viewModelScope.
 */
package app.prebooking2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.getFormattedString
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R
import booking.model2.BookingDetailsModel
import app.formatting.BookingRepository
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import app.fare.FareDisplayFormatter
import app.fare.AndroidFareDisplayFormatter
import app.booking4.BookingActionUseCase
import app.booking4.BookingActionUseCaseImpl
import state.Status
import state.Result
import booking.model.DomainBooking
import domain.fare.Fare
import com.belronex.core.domain.model.calendar.DomainEvent as BookingMapperInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PreBookingViewModel(
    application: Application,
    bookingsFormatter: BookingRepository,
    uiUtils: UiUtils,
    fareFormatter: AndroidFareDisplayFormatter,
    actionUseCase: BookingActionUseCaseImpl,
    internal val dismissAction: () -> Unit,
    internal val mapper: (input: BookingMapperInput) -> Status,
    private val dismissHandler: suspend () -> Unit,
) : ScreenViewModel(application)
{
    /**
     * The constructor takes concrete implementations and exposes them only through these wider
     * types; uiUtils is exposed as a BookingsFormatter.
     */
    val bookingsFormatter: BookingsFormatter = bookingsFormatter
    val uiUtils: BookingsFormatter = uiUtils
    val fareFormatter: FareDisplayFormatter = fareFormatter
    val actionUseCase: BookingActionUseCase = actionUseCase
    /**
     * Set by FetchPreBookingCoroutine on the default dispatcher after a successful fetch, and read
     * by the completion handler and addBookingToCalendar; it is null until a booking is assigned.
     */
    var booking: DomainBooking? = null
    /**
     * Set to null whenever the fare fetch fails, even if an earlier fare had been loaded.
     */
    var fare: Fare? = null
    val dialogLiveData = MutableLiveData<BookingDetailsModel>()

    /**
     * Posted during construction, so observers get the button on first subscription; its click
     * opens the edit through the action passed in.
     */
    val primaryButtonLiveData: MutableLiveData<PrimaryButtonModel?> =
        MutableLiveData<PrimaryButtonModel?>().apply {
            postValue(
                PrimaryButtonModel(
                    title = getStringResource(R.string.prebook_edit_cta),
                    onClick = {
                        dismissAction()
                    }
                )
            )
        }

    /**
     * Also posted during construction; its click runs the subclass's addToCalendar.
     */
    val secondaryButtonLiveData: MutableLiveData<PrimaryButtonModel?> =
        MutableLiveData<PrimaryButtonModel?>().apply {
            postValue(
                PrimaryButtonModel(
                    title = getStringResource(R.string.add_calendar_button_title),
                    onClick = {
                        addToCalendar()
                    }
                )
            )
        }

    abstract fun addToCalendar()

    /**
     * Returns at once; the dismiss handler runs on the default dispatcher and is cancelled along
     * with viewModelScope when the view model is cleared.
     */
    final override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.Default) {
            dismissHandler()
        }
    }

    abstract fun onSelectPaymentMethod()
    abstract suspend fun fetchBooking(): Result<DomainBooking>
    abstract suspend fun fetchFare(): Result<Fare>
    abstract fun onPaymentSucceeded()

    /**
     * Status 2 is set before the fetch, and only a successful fetch sets it back to 0. The
     * completion handler posts details whenever a booking is held, so after a failed or cancelled
     * refresh it can post a booking from an earlier load.
     */
    override fun refresh() {
        setStatus(2)
        viewModelScope.launch(Dispatchers.Default) {
            FetchPreBookingCoroutine(this@PreBookingViewModel).invoke()
        }.invokeOnCompletion(PreBookingErrorHandler(this))
    }

    /** Hook run once the booking was added to the calendar (its subclasses record it). */
    abstract fun onPaymentCancelled()

    /**
     * Hands the booking to the calendar through the injected mapper, as the secondary button asks:
     * [onPaymentSucceeded] runs first, then [onPaymentCancelled] when the calendar took it and
     * [onSelectPaymentMethod] when it did not. Without a booking the texts are empty.
     */
    protected fun addBookingToCalendar() {
        onPaymentSucceeded()
        val current = booking
        // With no booking, start and location are null as well, and the event is still built and
        // passed to the mapper.
        val event = BookingMapperInput(
            title = getFormattedString(R.string.add_calendar_title, current?.destination?.description ?: ""),
            description = getFormattedString(
                R.string.add_calendar_description,
                current?.pickup?.description ?: "",
                current?.destination?.description ?: "",
            ),
            start = current?.pickupDate,
            location = current?.pickup,
        )
        if (mapper(event) is Status.Empty) onPaymentCancelled() else onSelectPaymentMethod()
    }
}
