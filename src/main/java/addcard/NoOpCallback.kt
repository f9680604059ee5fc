/*
 * Do-nothing action used as the continue button's click handler.
 */
package addcard

object NoOpCallback : () -> Unit {
    override operator fun invoke() = Unit
}
