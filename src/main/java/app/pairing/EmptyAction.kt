package app.pairing

/**
 * A callback that does nothing; the preview uses it for payment-method clicks.
 */
internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
