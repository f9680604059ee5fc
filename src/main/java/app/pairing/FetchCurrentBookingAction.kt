package app.pairing

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that only calls the view model's onFetchCurrentBooking and ignores its scope.
 */
internal class FetchCurrentBookingAction(val viewModel: PairingFinalizationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.onFetchCurrentBooking()
    }
}
