package app.datepicker

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.formatting.TimeFormatter
import app.formatting.UiUtils
import app.ui.ScreenViewModel
import booking.date.BookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCase
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import datetime.DateTimeProvider
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result
import state.Status
import app.datepicker.onBookLaterConfirmed as confirmSelectedDate
import app.datepicker.resetTime as clearSavedTime
import app.datepicker.showDatePicker as pickDate

/**
 * Base of the "book later" date and time pickers: it holds the selected pickup date and its date
 * and time texts, opens the date picker (limited by the maximum booking date) and the time
 * picker through the flow, and saves the chosen date on the booking. A saved date is reported
 * through [dateSelectedLaunchRef]; dismissing the sheet through [gmDateDismissed]. Subclasses give
 * the title and subtitle.
 */
abstract class BookLaterViewModel(
    application: Application,
    formatter: TimeFormatter,
    uiUtils: UiUtils,
    goToDatePicker: suspend (ZonedDateTime?, ZonedDateTime?) -> Any?,
    goToTimePicker: suspend (ZonedDateTime?) -> Any?,
    config: DateTimeProvider,
    maxDate: GetMaxBookingDateUseCaseImpl,
    bookingDateSaver: BookingDateSaver,
    private val dateSelectedLaunchRef: () -> Unit,
    private val gmDateDismissed: () -> Any?,
) : ScreenViewModel(application) {

    /** The picker texts' resources and the app's date helpers, as the subclasses hand them over. */
    val formatter: TimeFormatter = formatter
    val uiUtils: UiUtils = uiUtils
    val config: DateTimeProvider = config

    /**
     * Opens the flow's date picker on a date, with an optional latest date: the picked date, or a
     * failure when the picker was dismissed or its flow hands the date back another way.
     */
    val picker: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime> = { date, latest ->
        val picked = (goToDatePicker(date, latest) as? Result.Success<*>)?.data as? ZonedDateTime
        if (picked != null) Result.Success(picked) else Result.Failure()
    }
    private val timePicker: suspend (ZonedDateTime?) -> Any? = goToTimePicker
    val maxDateUseCase: GetMaxBookingDateUseCase = maxDate

    /** Reads and stores the booking's pickup date. */
    val dateSource: BookingDateSaver = bookingDateSaver

    /** Whether the booking already had a pickup date when the sheet opened. */
    val hasDate = MutableLiveData<Boolean>()

    /** The date the pickers show and the confirm button saves; null until one is loaded or picked. */
    var selectedDate: ZonedDateTime? = null

    val dateText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()

    /** The date and time texts as the picker fields observe them. */
    val dateState: LiveData<String> get() = dateText
    val timeState: LiveData<String> get() = timeText

    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

    private val defaultTitle = MutableLiveData<String>()
    private val defaultSubtitle = MutableLiveData<String>()

    /** The sheet's title; subclasses override either this function or [title]. */
    open fun title(): MutableLiveData<String> = defaultTitle

    /** The sheet's subtitle; subclasses override either this function or [subtitle]. */
    open fun subtitle(): MutableLiveData<String> = defaultSubtitle

    open val title: MutableLiveData<String> get() = title()

    open val subtitle: MutableLiveData<String> get() = subtitle()

    /**
     * Stores [date] as the booking's pickup date (null clears it). When the booking took it, the
     * texts follow it, [dateSelectedLaunchRef] runs and the sheet is dismissed; otherwise the
     * screen shows its error state.
     */
    suspend fun saveDate(date: ZonedDateTime?) {
        when (dateSource.save(date)) {
            is Status.Empty -> {
                selectedDate = date
                hasDate.postValue(date != null)
                dateText.postValue(date?.let { dateFormatter.format(it) } ?: "")
                timeText.postValue(date?.let { timeFormatter.format(it) } ?: "")
                dateSelectedLaunchRef()
                // the choice is made: the sheet goes
                gmDateDismissed()
            }
            is Status.Error -> setStatus(1)
        }
    }

    /** Opens the date picker; a picked date replaces the selection and its text. */
    fun showDatePicker() {
        viewModelScope.launch(Dispatchers.Main) { pickDate() }
    }

    /** Opens the time picker on the selected date. */
    fun showTimePicker() {
        viewModelScope.launch(Dispatchers.Main) { showTimePickerCoroutine(this@BookLaterViewModel) }
    }

    /** Saves the selected date. */
    fun onBookLaterConfirmed() {
        viewModelScope.launch(Dispatchers.IO) { confirmSelectedDate() }
    }

    /** Clears the booking's pickup date. */
    fun resetTime() {
        viewModelScope.launch(Dispatchers.IO) { clearSavedTime() }
    }

    /** The sheet was dismissed without a choice. */
    fun onCancelled() {
        gmDateDismissed()
    }

    /** A picked time replaces the selection and its time text; a dismissed picker leaves both. */
    internal suspend fun openTimePicker() {
        val picked = (timePicker(selectedDate) as? Result.Success<*>)?.data as? ZonedDateTime ?: return
        selectedDate = picked
        timeText.postValue(timeFormatter.format(picked))
    }
}

/** Opens the time picker of [viewModel]'s flow on its selected date. */
internal suspend fun showTimePickerCoroutine(viewModel: BookLaterViewModel) {
    viewModel.openTimePicker()
}
