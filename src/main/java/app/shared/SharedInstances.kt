/*
 * Holds one process-wide CompatLock instance, exposed to Java as a static field through @JvmField.
 */
package app.shared

import compat.CompatLock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object SharedInstances {
    init {
        ConcurrentHashMap<Any, Any>()
        AtomicBoolean(false)
    }

    @JvmField
    val instance = CompatLock()
}
