package app.ui.tasks

import provider.Supplied
import java.util.concurrent.ConcurrentHashMap

/**
 * A set filled from suppliers: until [values] is resolved (null before), [CollectionTask] queues
 * each supplier in [providers]; afterwards it adds the supplied value to [values] at once.
 */
class CollectionState(
    @Volatile var values: MutableSet<Any?>? = null,
) {
    /** The suppliers waiting for [values] to be resolved. */
    val providers: MutableSet<Supplied> = ConcurrentHashMap.newKeySet()
}
