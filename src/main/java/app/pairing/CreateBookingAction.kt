package app.pairing

import kotlinx.coroutines.CoroutineScope

/**
 * Requests the Pair & Pay booking once the offer was validated; the view model clears its pending
 * request when the booking's outcome has been handled.
 */
internal class CreateBookingAction(val viewModel: PairingFinalizationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.requestBooking()
    }
}
