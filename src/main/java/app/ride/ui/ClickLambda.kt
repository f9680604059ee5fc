/*
 * Binds a stored string to a callback, giving a no-argument function that calls it.
 */
package app.ride.ui

class ClickLambda(
    private val onTap: (String) -> Unit,
    private val model: String,
) : Function0<Unit> {
    override fun invoke() {
        onTap(model)
    }
}
