package app.net

import androidx.compose.runtime.State as ResolveResult

class ResolveChain(
    val resolveResult: ResolveResult<Any?>,
    val parent: ResolveChain?
) {
    /**
     * Captured at construction. hasChanged compares the current value against it by identity.
     */
    val value: Any? = resolveResult.value

    /**
     * Returns whether the resolved value, or the value of any parent in the chain, has changed
     * since this chain was created.
     */
    fun hasChanged(): Boolean =
        resolveResult.value !== value || (parent != null && parent.hasChanged())
}
