package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The adapted reference declares two arguments, while the target takes only the String.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class AssigningDriverCancellationRef(coordinator: ElnoViaCoordinator) :
    AdaptedFunctionReference(2, coordinator, PaymentRouter::class.java, "goToAssigningDriverCancellationReasons", "goToAssigningDriverCancellationReasons(Ljava/lang/String;)V", 4),
    suspend (String) -> Unit {
    /**
     * The target is not suspending, so the call returns as soon as it is made.
     */
    override suspend fun invoke(p1: String) {
        (receiver as PaymentRouter).goToAssigningDriverCancellationReasons(p1)
    }
}
