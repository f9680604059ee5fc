/*
 * Backs the driver-not-found screen by passing its dependencies to BaseElnoViaViewModel. The
 * permission prompt, refresh and cancellation refs are wrapped as suspend functions first. It also
 * keeps the use cases and picker refs that RequestRescheduleBookingReference reads. On
 * construction it publishes one enabled call-to-action whose click starts that rescheduling flow.
 * Between the date and time pickers, selectedDate holds the value chosen so far.
 */
package hilt.drivernotfound

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import bookingstate.BookingRepository
import app.booking.bindings.BookingTimePickerRef
import app.booking.bindings.DriverNotFoundLambda
import app.booking.bindings.EmptyStringHandler
import app.booking.bindings.EndRef2
import app.booking.bindings.GoToDatePickerRef
import app.booking.bindings.NotificationsPermissionPromptRef
import app.booking.bindings.ReschedulingRef
import app.booking.elnovia.BaseElnoViaViewModel
import app.booking4.BookingActionUseCase
import app.booking4.BookingActionUseCaseImpl
import fares.FareRepository
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import app.permission.PermissionCheck
import app.elnovia.ElnoViaUseCase
import app.ui.getStringResource
import booking.maxdate.GetMaxBookingDateUseCase
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import evlarel.ActionableTextModel
import com.apcurium.MK.ACTaxi.R
import java.time.ZonedDateTime

class DriverNotFoundViewModel constructor(
    application: Application,
    bookingActionUseCase: BookingActionUseCaseImpl,
    maxBookingDateUseCase: GetMaxBookingDateUseCaseImpl,
    dateSelectorRef: GoToDatePickerRef,
    timePickerRef: BookingTimePickerRef,
    trackElnoViaAnalyticsEvent: TrackElnoViaAnalyticsEventUseCaseImpl,
    endRef: EndRef2,
    driverNotFoundLambda: DriverNotFoundLambda,
    bookingRepository: BookingRepository,
    fareRepository: FareRepository,
    elnoViaUseCase: ElnoViaUseCase,
    onBookingCancelled: EmptyStringHandler,
    priceFormatter: DecimalPriceFormatter,
    notificationsPermissionPromptRef: NotificationsPermissionPromptRef,
    onPermissionCheck: PermissionCheck,
    onTimeSelectionComplete: ReschedulingRef,
) : BaseElnoViaViewModel(
    application,
    trackElnoViaAnalyticsEvent,
    elnoViaUseCase,
    bookingRepository,
    UiUtils,
    onPermissionCheck,
    priceFormatter,
    NoArgCallbackAdapter(notificationsPermissionPromptRef),
    endRef, RefreshCallbackAdapter(driverNotFoundLambda), CancelledCallbackAdapter(onBookingCancelled)
) {
    /**
     * Narrowed to the interface type; the reschedule flow calls execute on it with a copy of the
     * booking carrying the new pickup date.
     */
    val updateBookingUseCase: BookingActionUseCase = bookingActionUseCase
    /**
     * Queried on the IO dispatcher before the date picker opens, and its result is handed to the
     * picker as the max date.
     */
    val maxDateUseCase: GetMaxBookingDateUseCase = maxBookingDateUseCase
    val dateSelector = dateSelectorRef
    val timePicker = timePickerRef
    /**
     * Awaited after the booking update, so the caller is told once the time selection has
     * finished.
     */
    val onTimeSelectionComplete = onTimeSelectionComplete

    val viewState = MutableLiveData<ActionableTextModel>()

    /**
     * Set once at construction; the click handler holds this view model, so every tap reads the
     * current selectedDate and booking.
     */
    init {
        viewState.value = ActionableTextModel(
            text = getStringResource(R.string.elnoVia_driverNotFound_screen_cta),
            enabled = true,
            onClick = RequestRescheduleBookingReference(this)
        )
    }


    /**
     * Null on the first tap, so the date picker then receives null. Each successful pick
     * overwrites it, first with the date and then with the time, and it is kept for later taps.
     */
    var selectedDate: ZonedDateTime? = null
}
