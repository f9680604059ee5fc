/*
 * A () -> Unit that does nothing, used as a placeholder click handler.
 */
package about

object NoopCallback : () -> Unit {

    override fun invoke() { }
}
