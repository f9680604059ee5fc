/*
 * A shared object whose invoke does nothing, usable wherever a () -> Unit callback is required.
 */
package app.booking.ui2

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
