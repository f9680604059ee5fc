/*
 * Do-nothing action; calling it has no effect and returns Unit.
 */
package addcard

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
