/*
 * Supplies a second stateless no-argument callback that does nothing; ClickableTextModel uses it
 * as its default.
 */
package app.toolbar

object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
