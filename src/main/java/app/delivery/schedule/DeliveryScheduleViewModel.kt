package app.delivery.schedule

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events2.PrebookDatetimeViewedDeliveryForm
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DateSelectedLaunchRef
import app.booking.bindings.GmDateDismissedRef
import app.booking.bindings.GoToDatePickerPrebookingRef
import app.booking.bindings.GoToTimePickerPrebookingRef
import booking.date.NotPlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import app.datepicker.BookLaterViewModel
import app.formatting.TimeFormatter as PrebookFormatter
import app.formatting.UiUtils
import datetime.DateTimeProvider as PrebookingConfig
import app.ui.getStringResource
import app.ui.trackAsync
import com.apcurium.MK.ACTaxi.R

/**
 * View model for the Prebook BottomSheet Navigation to and from user device date and time picker.
 *
 * [application] is the Application object containing the context for the application.
 * [formatter] is the PrebookFormatter used to format local dates into displayed strings.
 * [uiUtils] is UiUtils used as common UI utility functions and helpers.
 * [goToDatePicker] is GoToDatePickerPrebookingRef used to navigate to date selection.
 * [goToTimePicker] is GoToTimePickerPrebookingRef used to navigate to time selection.
 * [config] is the PrebookingConfig.
 * [maxDate] is GetMaxBookingDateUseCaseImpl used to calculate the maximum allowed booking date.
 * [bookingDateSaver] is NotPlacedBookingDateSaver used to persist the selected booking date.
 * [trackEventDelegate] is TrackEventDelegateUseCaseImpl used to record analytics events for view.
 * [dateSelectedLaunchRef] is DateSelectedLaunchRef used to trigger launch on selected date.
 * [gmDateDismissed] is GmDateDismissedRef used to trigger dismissal of date picker.
 */
class DeliveryScheduleViewModel(
    application: Application,
    formatter: PrebookFormatter,
    uiUtils: UiUtils,
    goToDatePicker: GoToDatePickerPrebookingRef,
    goToTimePicker: GoToTimePickerPrebookingRef,
    config: PrebookingConfig,
    maxDate: GetMaxBookingDateUseCaseImpl,
    bookingDateSaver: NotPlacedBookingDateSaver,
    trackEventDelegate: TrackEventDelegateUseCaseImpl,
    dateSelectedLaunchRef: DateSelectedLaunchRef,
    gmDateDismissed: GmDateDismissedRef

) : BookLaterViewModel(
    application = application,
    formatter = formatter,
    uiUtils = uiUtils,
    goToDatePicker = goToDatePicker,
    goToTimePicker = goToTimePicker,
    config = config,
    maxDate = maxDate,
    bookingDateSaver = bookingDateSaver,
    dateSelectedLaunchRef = dateSelectedLaunchRef,
    gmDateDismissed = gmDateDismissed
) {

    /**
     * Kept as the TrackAnalyticsEventUseCase interface; the delegate is passed here rather than to
     * the base class, so tracking in this screen goes through this field.
     */
    private val tracker: TrackAnalyticsEventUseCase = trackEventDelegate

    /**
     * Overrides the base title so the sheet reads as a delivery schedule; the value is set once at
     * construction.
     */
    override val title: MutableLiveData<String> = MutableLiveData<String>().also {
        it.value = getStringResource(R.string.schedule_delivery_bottom_sheet_title)
    }

    /**
     * The subtitle reuses the prebook trip string rather than a delivery-specific one.
     */
    override val subtitle: MutableLiveData<String> = MutableLiveData<String>().also {
        it.value = getStringResource(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    /**
     * Runs on every refresh, so the delivery-form viewed event is sent each time the view
     * refreshes, not just once; tracking is fire-and-forget.
     */
    override fun refresh() {
        trackAsync(tracker, PrebookDatetimeViewedDeliveryForm)
    }
}
