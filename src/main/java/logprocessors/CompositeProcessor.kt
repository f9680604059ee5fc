/*
 * Joins two log handlers into one, so code that accepts a single handler can feed both with
 * identical, unchanged arguments.
 */
package logprocessors

import app.logging.LogHandler

/**
 * Hands each log to both processors, [first] first.
 */
class CompositeProcessor(
    private val first: LogHandler,
    private val second: LogHandler
) : LogHandler {
    override fun log(
        i: Int,
        s: String?,
        throwable: Throwable?,
        map: LinkedHashMap<*, *>?,
        set: HashSet<*>?,
        l: Long?
    ) {
        // Nothing catches between these calls, so if the first handler throws, the second never
        // receives this log.
        first.log(i, s, throwable, map, set, l)
        second.log(i, s, throwable, map, set, l)
    }
}
