package com.belronex.passengerapp

import androidx.lifecycle.AndroidViewModel
import app.error.AppError

/**
 * The dialog of a booking [error], read with the application of the view model that shows it:
 * the error's code picks the dialog and its message is the fallback text, as
 * [BookingErrorMapper.mapBookingError] maps them. [onNoCoverageTryAgainInFiveMinutes] runs when
 * the passenger retries from the no-coverage dialog.
 */
fun AndroidViewModel.mapBookingError(
    error: AppError?,
    onNoCoverageTryAgainInFiveMinutes: () -> Unit
): DialogEvent =
    BookingErrorMapper.mapBookingError(
        error?.code,
        getApplication(),
        error?.message,
        onNoCoverageTryAgainInFiveMinutes
    )
