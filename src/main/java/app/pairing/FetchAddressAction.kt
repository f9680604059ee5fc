/*
 * A coroutine body that fetches the booking. On failure it does nothing. On success it stores the
 * pickup and destination on the view model, posts the destination's description as the header
 * text, and then calls onAddressesFetched.
 */
package app.pairing

import kotlinx.coroutines.CoroutineScope
import state.Result

internal class FetchAddressAction(val viewModel: PairingFinalizationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.bookingRepository.fetch().let { result ->
            when (result) {
                is Result.Failure -> {}
                is Result.Success -> {
                    viewModel.pickupAddress = result.data.pickup
                    viewModel.destinationAddress = result.data.destination
                    viewModel.headerText.postValue(result.data.destination?.description)
                    // This is called last, so the callback already sees both addresses stored.
                    viewModel.onAddressesFetched()
                }
            }
        }
    }
}
