package app.favouritesdata

import app.domain.Effect
import state.Result

/**
 * Tells the favourite screens what the current favourites flow was started for.
 */
interface FavouritesStateSource {
    /**
     * The effect the favourites flow was opened with (for example [Effect.CreateFavourite] with
     * the type to create), or a failure when no flow is running.
     */
    fun favouritesState(): Result<Effect>
}
