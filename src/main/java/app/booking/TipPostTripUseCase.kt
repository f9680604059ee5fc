package app.booking

import app.domain.Effect
import historysync.HistorySyncUseCase
import navigation.flow.FlowNavigator
import state.Result

/**
 * The tip after the trip, checked when the booking screen starts: the passenger's last finished
 * ride that still awaits its tip opens at the end of its ride tracking, where it is tipped and
 * rated.
 */
class TipPostTripUseCase(
    private val rides: HistorySyncUseCase,
    private val flows: FlowNavigator,
) {
    suspend fun execute() {
        val ride = rides.fetchRideAwaitingTip() as? Result.Success ?: return
        flows.openFlow(Effect.BookingRating(ride.data.bookingId))
    }
}
