package hilt.drivernotfound

import app.booking.bindings.DriverNotFoundLambda
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Adapts the driver-not-found refresh block to the suspend, no-argument call of the base view
 * model: the block runs on the caller's continuation and the call resumes with what it returns.
 */
class RefreshCallbackAdapter(private val block: DriverNotFoundLambda) : suspend () -> Unit {
    override suspend operator fun invoke() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(continuation) }
    }
}
