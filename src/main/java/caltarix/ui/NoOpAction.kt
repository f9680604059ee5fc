/*
 * Does nothing when invoked. It is passed to pickerSheet as a placeholder action.
 */
package caltarix.ui


object NoOpAction : () -> Unit {
    override fun invoke() {}
}
