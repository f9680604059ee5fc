/*
 * Customises the shared book-later date and time picker for prebooking. It forwards every
 * dependency except the event delegate to the parent and supplies prebooking title and subtitle
 * strings once at construction. It turns refresh into a single PrebookDatetimeViewed event.
 */
package app.prebook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics.events.PrebookDatetimeViewedEvent as PrebookDatetimeViewedBooking
import app.booking.bindings.DateSelectedHandler
import app.booking.bindings.DatePickerHandler
import app.booking.bindings.OnDateDismissedFunction
import app.booking.bindings.TimePickerAltHandler
import app.datepicker.BookLaterViewModel
import app.formatting.TimeFormatter
import app.formatting.UiUtils
import booking.date.PlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.apcurium.MK.ACTaxi.R
import app.ui.getStringResource
import app.ui.trackAsync
import datetime.DateTimeProvider

class PreBookDateTimePickerViewModel(
    application: Application,
    timeFormatter: TimeFormatter,
    uiUtils: UiUtils,
    datePickerHandler: DatePickerHandler,
    timePickerAltHandler: TimePickerAltHandler,
    dateTimeProvider: DateTimeProvider,
    getMaxBookingDateUseCase: GetMaxBookingDateUseCaseImpl,
    placedBookingDateSaver: PlacedBookingDateSaver,
    trackEventDelegate: TrackEventDelegateUseCaseImpl,
    dateSelectedHandler: DateSelectedHandler,
    onDateDismissedFunction: OnDateDismissedFunction,
) : BookLaterViewModel(
    application,
    timeFormatter,
    uiUtils,
    datePickerHandler,
    timePickerAltHandler,
    dateTimeProvider,
    getMaxBookingDateUseCase,
    placedBookingDateSaver,
    dateSelectedHandler,
    onDateDismissedFunction,
) {

    /**
     * The delegate is used only through the TrackAnalyticsEventUseCase interface, and only by
     * refresh.
     */
    private val repository: TrackAnalyticsEventUseCase = trackEventDelegate
    private val titleLiveData = MutableLiveData<String>()
    /**
     * The getter returns the same private MutableLiveData each time, so the parent and any
     * observer share the instance that init fills.
     */
    override val title: MutableLiveData<String>
        get() = titleLiveData

    private val subtitleLiveData = MutableLiveData<String>()
    override val subtitle: MutableLiveData<String>
        get() = subtitleLiveData

    init {
        // setValue is used, and LiveData throws if it is called off the main thread, so this view
        // model must be constructed on the main thread.
        titleLiveData.value = getStringResource(R.string.preBookDateTimePicker_screen_title_preBookTrip)
        subtitleLiveData.value = getStringResource(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    /**
     * Refresh is replaced without calling super, so here it only records the viewed event.
     */
    override fun refresh() {
        trackAsync(repository, PrebookDatetimeViewedBooking)
    }

}
