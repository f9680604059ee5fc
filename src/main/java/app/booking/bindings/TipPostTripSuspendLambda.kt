/*
 * A suspending String callback whose invocation returns right away with no side effects.
 */
package app.booking.bindings

class TipPostTripSuspendLambda : suspend (String) -> Unit {

    override suspend operator fun invoke(p1: String) {
    }
}
