/*
 * Delivers a value once: the first take returns it, and each later take returns null.
 */
package app.util

class Event<out T>(val content: T) {
    private var hasBeenHandled = false

    fun take(): T? {
        if (hasBeenHandled) {
            return null
        } else {
            hasBeenHandled = true
            return content
        }
    }
}
