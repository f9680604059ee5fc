/*
 * Wraps a no-argument action and runs it when invoked.
 */
package app.ride.ui

class ZeroArgAction(
    val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
