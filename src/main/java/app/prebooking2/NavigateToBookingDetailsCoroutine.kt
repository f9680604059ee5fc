/*
 * Closes the current dialog, then opens prebooking details for the view model's booking; does
 * nothing if there is no booking.
 */
package app.prebooking2

internal class NavigateToBookingDetailsCoroutine(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
) {
    suspend fun run() {
        val booking = viewModel.booking ?: return
        viewModel.dialogManager.dismiss()
        viewModel.dialogManager.goToPrebookingDetails(booking)
    }
}
