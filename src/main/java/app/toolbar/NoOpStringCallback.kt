/*
 * Singleton callback that takes a String and any value and ignores both.
 */
package app.toolbar

object NoOpStringCallback : (String, Any?) -> Unit {
    override fun invoke(p1: String, p2: Any?) {}
}
