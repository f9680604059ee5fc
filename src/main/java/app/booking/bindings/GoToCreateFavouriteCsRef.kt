/*
 * Adapts a HistoryCoordinatorImpl into a one-argument function that opens favourite creation for a
 * given CreateFavourite effect.
 */
package app.booking.bindings

import app.domain.Effect.CreateFavourite
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

// HistoryCoordinatorImpl.goToCreateFavourite(CreateFavourite)
public class GoToCreateFavouriteCsRef(
    private val receiver: HistoryCoordinatorImpl,
) : Function1<CreateFavourite, Unit> {
    /**
     * The effect is forwarded unchanged to goToCreateFavourite through the HistoryCoordinator
     * type.
     */
    public override operator fun invoke(p1: CreateFavourite): Unit =
            (receiver as HistoryCoordinator).goToCreateFavourite(p1)
}
