/*
 * A shared callback that does nothing; models here use it as their default tap handler.
 */
package app.toolbar

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
