/*
 * A callable that does nothing, passed where no action is wanted.
 */
package app.paymentmethods

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
