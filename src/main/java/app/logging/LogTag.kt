package app.logging

/**
 * Log tags named after the class of the object that logs, cut to the 23 characters Android allows
 * for a tag.
 */
object LogTag {
    private const val MAX_TAG_LENGTH = 23

    /**
     * The simple class name of [owner]; an anonymous class, which has none, gets the last part of
     * its binary name instead (e.g. "Outer$1").
     */
    fun of(owner: Any): String {
        val type = owner.javaClass
        val name = type.simpleName.ifEmpty { type.name.substringAfterLast('.') }
        return name.take(MAX_TAG_LENGTH)
    }
}

/**
 * The log tag of this object, as [LogTag.of] gives it.
 */
fun Any.logTag(): String = LogTag.of(this)
