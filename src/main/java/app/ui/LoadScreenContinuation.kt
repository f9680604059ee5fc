package app.ui

import app.domain.Effect
import kotlinx.coroutines.CoroutineScope

/** Coroutine body launched on screen load: runs [block] with the resolved [argument]. */
class LoadScreenContinuation(
    val block: suspend (Effect?) -> Unit,
    val argument: Effect?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; this only forwards the stored argument to block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        block(argument)
    }
}
