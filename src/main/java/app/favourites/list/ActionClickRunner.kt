/*
 * A no-argument callback that runs the action model's onClick, or does nothing when onClick is
 * null.
 */
package app.favourites.list

internal class ActionClickRunner(
    private val model: FavouriteListActionModel,
) : () -> Unit {
    override fun invoke() {
        model.onClick?.invoke()
    }
}
