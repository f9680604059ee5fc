package callbacks

/**
 * Callbacks of a time sync against a server: when a sync with [onStartSync]'s host begins, when
 * it succeeds, and when it fails.
 */
interface ClientCallbacks {
    fun onStartSync(host: String)

    fun onSuccess()

    fun onError(host: String, throwable: Throwable?)
}
