package app.pairing

/**
 * A callback that does nothing; the preview uses it for pay-now clicks.
 */
internal object IdleAction : Function0<Unit> {
    override fun invoke() {
    }
}
