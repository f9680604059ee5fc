/*
 * Specializes BookLaterViewModel for picking a prebooking's date and time. It supplies a fixed
 * title and subtitle from string resources and turns refresh into an analytics call. Everything
 * else comes from the parent, which receives the constructor's dependencies in order.
 */
package booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.PrebookDatetimeViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DateDismissedRef
import app.booking.bindings.DateSelectedRef2
import app.booking.bindings.GoToDatePickerRef2
import app.booking.bindings.GoToTimePickerRef2
import app.datepicker.BookLaterViewModel
import app.formatting.TimeFormatter
import app.formatting.UiUtils
import app.location.LocationRepository
import app.ui.getStringResource
import app.ui.trackAsync
import booking.date.PlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.apcurium.MK.ACTaxi.R

class PreBookDateTimePickerViewModel(
    application: Application,
    timeFormatter: TimeFormatter,
    uiUtils: UiUtils,
    goToDatePickerViewModel: GoToDatePickerRef2,
    goToTimePickerViewModel: GoToTimePickerRef2,
    locationRepository: LocationRepository,
    maxBookingDateUseCaseImpl: GetMaxBookingDateUseCaseImpl,
    placedBookingDateSaver: PlacedBookingDateSaver,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    dateSelectedRef: DateSelectedRef2,
    dateDismissedRef: DateDismissedRef
) : BookLaterViewModel(
    application,
    timeFormatter,
    uiUtils,
    goToDatePickerViewModel,
    goToTimePickerViewModel,
    locationRepository,
    maxBookingDateUseCaseImpl,
    placedBookingDateSaver,
    dateSelectedRef,
    dateDismissedRef
) {
    private val repository: TrackAnalyticsEventUseCase = trackEventDelegateUseCase
    /**
     * Overriding with a MutableLiveData lets this class set the value, while title() hands out
     * that same instance.
     */
    override val title = MutableLiveData<String>()
    override fun title() = title
    override val subtitle = MutableLiveData<String>()
    override fun subtitle() = subtitle

    /**
     * This block must stay below the title and subtitle initializers, because Kotlin runs
     * initializers in declaration order and both properties would still be null here otherwise.
     * Setting value on LiveData also requires the main thread, so the view model must be built
     * there.
     */
    init {
        title.value = getStringResource(R.string.preBookDateTimePicker_screen_title_preBookTrip)
        subtitle.value = getStringResource(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    /**
     * Only records PrebookDatetimeViewedEvent; with no super call, any refresh work in the parent
     * does not run.
     */
    override fun refresh() {
        trackAsync(repository, PrebookDatetimeViewedEvent)
    }
}
