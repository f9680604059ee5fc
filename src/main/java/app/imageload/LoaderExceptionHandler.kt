/*
 * Coroutine context element keyed as CoroutineExceptionHandler, so a coroutine context containing
 * it routes uncaught exceptions to handleException instead of the default handler.
 */
package app.imageload

import coil.ImageLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoaderExceptionHandler(private val loader: ImageLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are swallowed without being reported.
    }
}
