/*
 * Key selector that ignores its argument and always returns null.
 */
package app.estimate.ui

internal object NullStringKeySelector: (Any) -> String? {
    override fun invoke(ignored: Any): String? = null
}
