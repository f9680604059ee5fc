/*
 * Sets up the shared book-later date and time picker for the pre-book trip screen. It supplies
 * that screen's title and subtitle as LiveData and records a viewed analytics event on each
 * refresh. All picker behaviour comes from BookLaterViewModel, which gets every constructor
 * dependency except the analytics use case kept here.
 */
package app.prebooking3

import android.app.Application
import app.analytics.events.PrebookDatetimeViewedEvent as PrebookDatetimeViewedBooking
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.formatting.UiUtils
import app.booking.bindings.DatePickerRef
import app.booking.bindings.TimePickerRef
import app.booking.bindings.DateSelectedRef
import app.booking.bindings.DateDismissRef
import app.datepicker.BookLaterViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import androidx.lifecycle.MutableLiveData
import booking.date.NotPlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.apcurium.MK.ACTaxi.R
import config.BookingConfigProvider
import app.formatting.StringRepository

class PreBookDateTimePickerViewModel(
    application: Application,
    stringRepository: StringRepository,
    uiUtils: UiUtils,
    selectDateTimeFunc: DatePickerRef,
    datePickerRef: TimePickerRef,
    bookingConfigProvider: BookingConfigProvider,
    maxBookingDateUseCaseImpl: GetMaxBookingDateUseCaseImpl,
    bookingDateSaver: NotPlacedBookingDateSaver,
    flowNavigator: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    dateSelectedRef: DateSelectedRef,
    dateDismissRef: DateDismissRef
) : BookLaterViewModel(application, stringRepository, uiUtils, selectDateTimeFunc, datePickerRef, bookingConfigProvider, maxBookingDateUseCaseImpl, bookingDateSaver, dateSelectedRef, dateDismissRef) {

    private val flowNavigator: TrackAnalyticsEventUseCase = flowNavigator

    /**
     * These are filled once in init and never changed here. title() and subtitle() hand out these
     * same instances, so their observers see the strings set at construction.
     */
    private val titleData = MutableLiveData<String>()
    private val subtitleData = MutableLiveData<String>()

    override fun subtitle(): MutableLiveData<String> = subtitleData
    override fun title(): MutableLiveData<String> = titleData

    init {
        titleData.value = getStringResource(R.string.preBookDateTimePicker_screen_title_preBookTrip)
        subtitleData.value = getStringResource(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    override fun refresh() {
        // Each refresh sends one more pre-book viewed event, so the event count follows refresh
        // calls, not screen creations.
        trackAsync(flowNavigator, PrebookDatetimeViewedBooking)
    }
}
