/*
 * Does nothing when invoked. It is passed as pickerSheet's last callback argument.
 */
package caltarix.ui


object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
