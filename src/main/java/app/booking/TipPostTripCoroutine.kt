/*
 * Waits 3000 ms, then runs the post-trip tip use case once.
 */
package app.booking

import kotlinx.coroutines.delay

internal class TipPostTripCoroutine(private val viewModel: BookingViewModel) {
    suspend fun run() {
        delay(3000)
        viewModel.tipPostTripUseCase.execute()
    }
}
