/*
 * A second string callback that does nothing, for parameters that need one.
 */
package booking.pairing.codevalidation

internal object IgnoreStringCallbackAlt : (String) -> Unit {
    override fun invoke(it: String) {}
}
