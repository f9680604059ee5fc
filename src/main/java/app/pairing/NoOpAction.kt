package app.pairing

/**
 * A callback that does nothing; the preview uses it for destination clicks.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
