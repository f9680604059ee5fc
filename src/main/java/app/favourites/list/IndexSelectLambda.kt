/*
 * Binds a fixed index to an index callback so it can serve as a no-argument click handler.
 */
package app.favourites.list

class IndexSelectLambda(
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        onIndexSelected(index)
    }
}
