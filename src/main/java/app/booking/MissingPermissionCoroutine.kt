/*
 * Suspending wrapper that calls the view model's onCenterRequested.
 */
package app.booking

class MissingPermissionCoroutine(val viewModel: BookingViewModel) {

    suspend operator fun invoke() {
        viewModel.onCenterRequested()
    }

}
