/*
 * Holds one shared composition local whose default value, read without a provider, is null.
 */
package app.state

import androidx.compose.runtime.staticCompositionLocalOf

object StateHolder {
    private object NullProvider : () -> Any? {
        override fun invoke(): Any? = null
    }

    @JvmField
    val shared = staticCompositionLocalOf(NullProvider)
}
