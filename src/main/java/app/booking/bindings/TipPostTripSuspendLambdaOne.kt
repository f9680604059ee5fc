/*
 * A suspending no-argument callback whose invocation returns right away with no side effects.
 */
package app.booking.bindings

class TipPostTripSuspendLambdaOne : suspend () -> Unit {

    override suspend operator fun invoke() {
    }
}
