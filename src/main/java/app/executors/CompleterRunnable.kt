package app.executors

/**
 * Runs [runnable] and reports its outcome to [completer], the completer of a scheduled future
 * (Firebase's `DelegatingScheduledFuture.Completer`, which is not visible outside its package, so
 * its `set` and `setException` are called through reflection). [kind] 1: run, then complete with
 * null, or complete exceptionally with what the run threw; [kind] 0: run, and complete only
 * exceptionally, with what the run threw (a success leaves the completer as it is).
 */
class CompleterRunnable(
    private val kind: Int,
    private val runnable: Runnable,
    private val completer: Any,
) : Runnable {
    override fun run() {
        check(kind == 0 || kind == 1) { "Unknown completer step $kind" }
        try {
            runnable.run()
            if (kind == 1) complete(completer, "set", Any::class.java, null)
        } catch (exception: Exception) {
            complete(completer, "setException", Throwable::class.java, exception)
        }
    }
}

/** Calls [completer]'s `set` or `setException` ([name]) through reflection, as its type is not visible here. */
internal fun complete(completer: Any, name: String, parameterType: Class<*>, value: Any?) {
    val method = completer.javaClass.interfaces
        .firstNotNullOfOrNull { type -> type.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.contentEquals(arrayOf(parameterType)) } }
        ?: completer.javaClass.getDeclaredMethod(name, parameterType)
    method.isAccessible = true
    method.invoke(completer, value)
}
