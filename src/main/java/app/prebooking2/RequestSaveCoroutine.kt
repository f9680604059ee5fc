/*
 * Saves an edited prebooking as a suspend extension on EditPrebookingViewModel. It runs
 * locationProvider.execute() once and branches on the result's type. Success re-enables the save
 * button, tracks the success and reports it. Each known failure instead clears the button's
 * loading flag, calls resetSaveState and posts exactly one error dialog event. The specific error
 * is chosen by BookingErrorMapper, with a backend-message dialog as the other choice. A result
 * requiring payment action leaves the button loading and hands off to authorizeUpdate. Any other
 * result posts a generic update error.
 */
package app.prebooking2

import action.BookingAction.BookingCommand33Result
import action.BookingAction.BookingCommand34Result
import action.BookingAction.BookingCommand56Result
import action.BookingAction.BookingCommand58Result
import action.BookingAction.BookingSuccessResult
import action.BookingAction.PaymentRequiresActionResult
import action.BookingAction.PickupUpdateTooFarResult
import action.BookingAction.PickupUpdateTooSoonResult
import action.BookingAction.PreAuthAmountTooLargeResult
import app.util.Event
import com.belronex.passengerapp.BookingCountValidationError
import com.belronex.passengerapp.BookingDateValidationError
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.DuplicatedPrebookErrorDialogEvent
import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE
import com.belronex.passengerapp.GenericPrebookingUpdateDialogErrorEvent
import com.belronex.passengerapp.NoCoverageDispatchError
import com.belronex.passengerapp.PickupTimeTooFarError
import com.belronex.passengerapp.PickupTimeTooSoonError
import com.belronex.passengerapp.PreAuthAmountTooLargeError
import prebooking.EditPrebookingViewModel

internal suspend fun EditPrebookingViewModel.requestSaveCoroutine() {

    // Results not matched by type below all fall into else.
    when (val result = locationProvider.execute()) {
        is BookingSuccessResult -> {
            // Reads the current button model and posts a copy that is enabled again and no longer
            // loading (the next edit of the screen starts from it); if no model is set, null is
            // posted.
            saveButtonState.postValue(
                saveButtonState.value?.copy(isEnabled = true, isLoading = false)
            )
            trackUpdateSucceeded()
            onPreBookingUpdateSucceeded()
        }
        is PickupUpdateTooSoonResult -> {

            // Only loading is cleared here; isEnabled keeps its current value, unlike on success.
            // A null model posts null.
            saveButtonState.postValue(
                saveButtonState.value?.copy(isLoading = false)
            )

            // The mapper decides which lambda runs. ifNotPresent receives a value that is passed
            // on as the dialog's appError. Here resetSaveState runs after the dialog is posted.
            BookingErrorMapper.invokeIfFieldPresent(result.error,
                ifPresent = { errorDialogEvents.postValue(Event(PickupTimeTooSoonError)) },
                ifNotPresent = {
                    errorDialogEvents.postValue(
                        Event((GenericDialogErrorEventMessageFromBE(appError = it)))
                    )
                })

            resetSaveState()
        }
        is PickupUpdateTooFarResult -> {

            saveButtonState.postValue(
                saveButtonState.value?.copy(isLoading = false)
            )

            // selectOrFallback returns the event to post; onErrorSelected supplies
            // PickupTimeTooFarError when the mapper selects the specific error.
            errorDialogEvents.postValue(
                Event(
                    BookingErrorMapper.selectOrFallback(
                        validationErrors = result.error,
                        onErrorSelected = { PickupTimeTooFarError }
                    )
                )
            )

            resetSaveState()
        }
        is BookingCommand34Result -> {

            saveButtonState.postValue(
                saveButtonState.value?.copy(isLoading = false)
            )

            resetSaveState()

            // Both dialogs end in onBookingUpdated. The count error calls it when shown, and the
            // backend-message dialog calls it on dismiss.
            BookingErrorMapper.invokeIfFieldPresent(result.error,
                ifPresent = {
                    errorDialogEvents.postValue(
                        Event(BookingCountValidationError(onShownCallback = this::onBookingUpdated))
                    )
                },
                ifNotPresent = {
                    errorDialogEvents.postValue(
                        Event(GenericDialogErrorEventMessageFromBE(appError = it, onDismiss = this::onBookingUpdated))
                    )
                })
        }
        is BookingCommand58Result -> {

            saveButtonState.postValue(
                saveButtonState.value?.copy(isLoading = false)
            )

            resetSaveState()

            errorDialogEvents.postValue(
                Event(
                    BookingErrorMapper.selectOrFallback(
                        validationErrors = result.error,
                        onErrorSelected = { DuplicatedPrebookErrorDialogEvent }
                    )
                )
            )
        }
        is BookingCommand56Result -> {

            saveButtonState.postValue(
                saveButtonState.value?.copy(isLoading = false)
            )

            resetSaveState()

            // Either dialog toggles the system rating banner with tracking when dismissed.
            errorDialogEvents.postValue(
                Event(
                    BookingErrorMapper.selectByFieldPresence(
                        validationErrors = result.error,
                        ifPresent = { NoCoverageDispatchError(onDismiss = this::toggleSystemRatingBannerWithTracking) },
                        ifNotPresent = { GenericDialogErrorEventMessageFromBE(appError = it, onDismiss = this::toggleSystemRatingBannerWithTracking) }
                    )
                )
            )
        }
        is BookingCommand33Result -> {

            saveButtonState.postValue(
                saveButtonState.value?.copy(isLoading = false)
            )

            resetSaveState()

            // Both callbacks call onBookingValidationErrorDialogShown. That call therefore runs
            // when the date error is shown, or when the backend-message dialog is dismissed.
            errorDialogEvents.postValue(
                Event(
                    BookingErrorMapper.selectByFieldPresence(
                        result.error,
                        { BookingDateValidationError(onShownCallback = ValidationErrorDialogShownFunction(this)) },
                        { GenericDialogErrorEventMessageFromBE(appError = it, onDismiss = ValidationErrorDialogShownRef(this)) }
                    )
                )
            )
        }
        is PreAuthAmountTooLargeResult -> {

            saveButtonState.postValue(
                saveButtonState.value?.copy(isLoading = false)
            )

            resetSaveState()

            errorDialogEvents.postValue(
                Event(
                    BookingErrorMapper.selectOrFallback(
                        validationErrors = result.error,
                        onErrorSelected = { PreAuthAmountTooLargeError }
                    )
                )
            )
        }
        is PaymentRequiresActionResult -> {
            // The button stays loading: the updated booking's payment is authorized with the
            // update's secret, and the authorization's answer (onActivityResultReceived) ends the
            // save; a null booking does nothing.
            result.booking?.let { authorizeUpdate(it) }
        }
        else -> {

            // An unrecognized result gets a generic update error with no dismiss action, and
            // loading is cleared.
            resetSaveState()

            errorDialogEvents.postValue(Event(GenericPrebookingUpdateDialogErrorEvent(onDismiss = null)))

            saveButtonState.postValue(
                saveButtonState.value?.copy(isLoading = false)
            )
        }
    }
}
