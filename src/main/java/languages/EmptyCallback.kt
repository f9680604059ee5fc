package languages

/**
 * Callback that does nothing.
 */
object EmptyCallback : () -> Unit {
    /**
     * Kept as a single object so every default click shares one instance.
     */
    override fun invoke() {}
}
