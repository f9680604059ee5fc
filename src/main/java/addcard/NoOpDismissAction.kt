/*
 * Do-nothing action used as the Google Pay cell's click handler.
 */
package addcard

object NoOpDismissAction : () -> Unit {
    override operator fun invoke() = Unit
}
