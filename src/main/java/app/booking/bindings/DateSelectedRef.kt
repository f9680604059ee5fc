package app.booking.bindings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offer.FetchDateCoroutine
import offer.OfferViewModelImpl

/**
 * Rebuilds offers after a date is picked, then starts the date fetch and the offer jobs.
 */
class DateSelectedRef(
    private val receiver: OfferViewModelImpl,
) : Function0<Unit> {

    override operator fun invoke() {
        // Clear the stored fares before the offer rows are rebuilt.
        for (p in receiver.displayedOffers.values) { p.fare = null }
        // Rows are rebuilt after the fares are cleared, so none shows a fare from the old date.
        receiver.buildOfferRows()
        // Runs on the IO dispatcher; it is launched without waiting, so fetchOfferDetails may run
        // before it finishes.
        receiver.viewModelScope.launch(Dispatchers.IO) { FetchDateCoroutine(receiver).run() }
        receiver.fetchOfferDetails()
    }
}
