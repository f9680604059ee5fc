/*
 * Defines a suspend block with nothing to do, which completes with Unit as soon as it is started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.booking.bindings

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/** Empty suspend block handed to the driver-not-found view model. */
@DebugMetadata(
    className = "com.belronex.passengerapp.injection.modules.fragment.BookingFragmentModule\$providesDriverNotFoundViewModel\$6",
    sourceFile = "BookingFragmentModule.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
)
/**
 * completion is the continuation resumed when the block finishes, and arity 1 counts only that
 * continuation.
 */
class DriverNotFoundLambda(
    completion: Continuation<in DriverNotFoundLambda>?,
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<*>, Any?> {
    /**
     * create gives the coroutine runtime a fresh instance bound to a new completion for each
     * start.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        DriverNotFoundLambda(completion as Continuation<in DriverNotFoundLambda>) as Continuation<Unit>

    override fun invoke(p1: Continuation<*>): Any? =
        DriverNotFoundLambda(p1 as Continuation<in DriverNotFoundLambda>).let {
            Result.success(Unit).throwOnFailure()
            Unit
        }

    /**
     * A failed incoming result rethrows its exception; otherwise the block ends with Unit and
     * never suspends.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return Unit
    }
}
