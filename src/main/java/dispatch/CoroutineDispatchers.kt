package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the screens' bound references start their jobs on: [background] is the IO pool,
 * the same one the application component hands out as its coroutine dispatchers.
 */
object CoroutineDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}
