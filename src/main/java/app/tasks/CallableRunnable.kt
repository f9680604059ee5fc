/*
 * Dispatches on kind among three actions. Kind 0 computes a callable's value and completes a
 * completer with it. Kind 1 sets a payment-methods navigation graph without arguments. Any other
 * kind passes a possibly null environment string to a Sentry options observer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import androidx.navigation.NavGraph
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.executors.complete
import io.sentry.cache.PersistingOptionsObserver
import java.util.concurrent.Callable

/**
 * Runs the action selected by [kind] with the captured values.
 */
class CallableRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val callable = first as Callable<*>
                // Firebase's DelegatingScheduledFuture.Completer (package-private) is completed
                // through the reflective call the completer runnables use.
                val completer = checkNotNull(second)
                try {
                    // The callable runs inside the try, so an Exception it throws completes the
                    // completer through setException instead of set; an Error is not caught and
                    // propagates.
                    complete(completer, "set", Any::class.java, callable.call())
                } catch (exception: Exception) {
                    complete(completer, "setException", Throwable::class.java, exception)
                }
            }
            1 -> {
                val router = first as ManagePaymentMethodsRouterImpl
                val graph = second as NavGraph
                // Nothing happens when the router has no navController.
                router.navController?.setGraph(graph, null)
            }
            else -> {
                val observer = first as PersistingOptionsObserver
                val environment = second as String?
                observer.setEnvironment(environment)
            }
        }
    }
}
