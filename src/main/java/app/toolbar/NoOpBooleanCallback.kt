/*
 * Singleton callback that takes a Boolean and any value and ignores both.
 */
package app.toolbar

object NoOpBooleanCallback : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {}
}
