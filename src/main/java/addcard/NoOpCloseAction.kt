/*
 * Do-nothing action used as the skip button's click handler.
 */
package addcard

object NoOpCloseAction : () -> Unit {
    override operator fun invoke() = Unit
}
