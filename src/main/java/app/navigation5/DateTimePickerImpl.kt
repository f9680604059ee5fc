/*
 * Shows the platform time and date picker dialogs on the current activity and turns their
 * callbacks into suspend results. Each call suspends on a continuation that is handed to a small
 * listener object. The set listener resumes with Success and the cancel listener resumes with
 * Failure. With no current activity, each method resumes at once with a "Context missing" failure
 * and shows no dialog.
 */
package app.navigation5

import app.lifecycle.getCurrentActivity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.TimePicker
import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import com.apcurium.MK.ACTaxi.R
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import state.Result

class DateTimePickerImpl(
    private val contextProvider: ActivityLifecycleTracker
) : DateTimePicker {
    /**
     * Suspends until the dialog reports a time or a cancel. Only hour and minute are replaced;
     * date, seconds and zone come from the starting value.
     */
    override suspend fun pickTime(zonedDateTime: ZonedDateTime?): Result<ZonedDateTime> = suspendCoroutine { continuation ->
        contextProvider.getCurrentActivity()?.let { activity ->
            val value = zonedDateTime ?: ZonedDateTime.now()
            TimePickerDialog(
                activity,
                R.style.DateTimePickerDialogTheme,
                TimePickerTimeSetListener(value, continuation),
                value.hour,
                value.minute,
                DateFormat.is24HourFormat(activity)
            ).apply {
                // Cancelling the dialog (back press or outside tap) resumes with a "Time Picker
                // cancelled" failure rather than leaving the caller suspended.
                setOnCancelListener(TimePickerCancelListener(continuation))
                show()
            }

        } ?: run {
            continuation.resume(Result.Failure(AppError("Context missing")))
        }
    }

    private class TimePickerTimeSetListener(
        private val time: ZonedDateTime,
        private val continuation: Continuation<Result<ZonedDateTime>>
    ) : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
            // For example, a start of 09:15:30 and a pick of 17:40 give 17:40:30 on the same date
            // and in the same zone.
            continuation.resume(
                Result.Success(
                    time.with(ChronoField.HOUR_OF_DAY, hourOfDay.toLong())
                        .with(ChronoField.MINUTE_OF_HOUR, minute.toLong())
                )
            )
        }
    }

    private class TimePickerCancelListener(
        private val continuation: Continuation<Result<ZonedDateTime>>
    ) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            continuation.resume(Result.Failure(AppError("Time Picker cancelled")))
        }
    }

    /**
     * Works like pickTime but for year, month and day. It also limits the selectable range to
     * between now and maxDate.
     */
    override suspend fun pickDate(zonedDateTime: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime> =
        suspendCoroutine { continuation ->
            contextProvider.getCurrentActivity()?.let { activity ->
                val value = zonedDateTime ?: ZonedDateTime.now()
                DatePickerDialog(
                    activity,
                    R.style.DateTimePickerDialogTheme,
                    DatePickerDateSetListener(value, continuation),
                    value.year,
                    value.monthValue - 1,  // Note Android expects zero based months.
                    value.dayOfMonth
                ).apply {
                    // Dates before the current moment cannot be picked, even when the initial
                    // value lies earlier.
                    datePicker.minDate = ZonedDateTime.now().toInstant().toEpochMilli()
                    // When maxDate is null, the picker keeps its default upper limit.
                    maxDate?.toInstant()?.toEpochMilli()?.let { datePicker.maxDate = it }
                    setOnCancelListener(DatePickerCancelListener(continuation))
                    show()
                }
            } ?: run {
                continuation.resume(Result.Failure(AppError("Context missing")))
            }
        }

    private class DatePickerDateSetListener(
        private val time: ZonedDateTime,
        private val continuation: Continuation<Result<ZonedDateTime>>
    ) : DatePickerDialog.OnDateSetListener {
        /**
         * The fields are set in order: year, then month, then day. If the month step clamps the
         * day (day 31 moved into a 30-day month), the final DAY_OF_MONTH step still sets the
         * picked day. For example, Android month 2 becomes March.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            continuation.resume(
                Result.Success(
                    time.with(ChronoField.YEAR, year.toLong())
                        .with(ChronoField.MONTH_OF_YEAR, month + 1L) // Note Java expects non-zero based months.
                        .with(ChronoField.DAY_OF_MONTH, dayOfMonth.toLong())
                )
            )
        }
    }

    private class DatePickerCancelListener(
        private val continuation: Continuation<Result<ZonedDateTime>>
    ) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            continuation.resume(Result.Failure(AppError("Date Picker cancelled")))
        }
    }
}
