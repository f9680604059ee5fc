package app.delivery2

import app.error.AppError
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.invokeIfFieldPresent

/**
 * Routes a booking validation error to the dialog of the field it concerns: [ifPresent] when the
 * app words the error itself (the backend sent no wording, or no error at all), [ifNotPresent]
 * with the error to show it as the backend worded it.
 */
internal fun BookingErrorMapper.Companion.invokeIfFieldPresent(
    validationErrors: AppError?,
    ifPresent: (AppError) -> Unit,
    ifNotPresent: (AppError) -> Unit,
) {
    validationErrors.invokeIfFieldPresent(
        onPresent = { ifPresent(validationErrors ?: AppError()) },
        onNotPresent = ifNotPresent,
    )
}
