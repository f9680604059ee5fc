/*
 * When invoked with any throwable, this re-posts the save button state with loading turned off; if
 * there is no current state, it posts null.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

internal class ErrorStateLambda(private val funcReference: EditPrebookingViewModel) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        val saveButtonState = funcReference.saveButtonState
        val current = saveButtonState.value
        saveButtonState.postValue(current?.copy(isLoading = false))
    }
}
