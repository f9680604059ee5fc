/*
 * Clears the loading flag once the cancel job completes; the throwable is ignored.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

class CancelBookingErrorHandler(private val viewModel: EditPrebookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        viewModel.isLoading.postValue(false)
    }
}
