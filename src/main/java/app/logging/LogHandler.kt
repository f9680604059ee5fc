package app.logging

/**
 * Stands in for the log handler interface of the Datadog SDK, which no served library provides:
 * one sink of the remote log client, given each log's level (android.util.Log priority), message,
 * throwable, attributes, tags and time in milliseconds.
 */
interface LogHandler {
    fun log(
        i: Int,
        s: String?,
        throwable: Throwable?,
        map: LinkedHashMap<*, *>?,
        set: HashSet<*>?,
        l: Long?
    )
}
