/*
 * A second do-nothing () -> Unit, passed as the feedback click handler.
 */
package about

object NoopCallbackTwo : () -> Unit {

    override fun invoke() {
    }
}
