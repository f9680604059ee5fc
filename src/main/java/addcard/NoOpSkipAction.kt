/*
 * Do-nothing action that the route gives its initial skip button.
 */
package addcard

object NoOpSkipAction : () -> Unit {
    override operator fun invoke() = Unit
}
