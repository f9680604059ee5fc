/*
 * Holds one SharedInstanceHolder in its companion object, created when the class is first
 * initialised; the class itself has no members.
 */
package app.delivery2

internal class SharedInstanceHolder {
    companion object {
        internal val instance: SharedInstanceHolder = SharedInstanceHolder()
    }
}
