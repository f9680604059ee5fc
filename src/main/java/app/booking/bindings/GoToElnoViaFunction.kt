/*
 * Lets callers start the suspending goToElnoVia of a history coordinator as a plain two-argument
 * function whose second argument is the continuation.
 */
package app.booking.bindings

import booking.model.DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToElnoViaFunction(
    historyCoordinatorImpl: HistoryCoordinatorImpl
) : FunctionReferenceImpl(
    2,
    historyCoordinatorImpl,
    HistoryCoordinator::class.java,
    "goToElnoVia",
    "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<Any?, Any?, Any?> {
    /**
     * Runs the call without interception on the given continuation, returning COROUTINE_SUSPENDED
     * if it suspends, or its result otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (receiver as HistoryCoordinator)::goToElnoVia
        .startCoroutineUninterceptedOrReturn(p1 as DomainBooking, p2 as Continuation<Unit>)
}
