package app.booking.bindings

/**
 * Suspending callback for callers that require one but need no action here.
 */
class TipPostTripSuspendLambda2 : suspend () -> Unit {
	// Intentionally does nothing
	override suspend operator fun invoke() {
	}
}
