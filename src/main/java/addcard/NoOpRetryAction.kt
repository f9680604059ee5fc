/*
 * Do-nothing action used as the card cell's click handler.
 */
package addcard

object NoOpRetryAction : () -> Unit {
    override operator fun invoke() = Unit
}
