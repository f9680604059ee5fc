/*
 * Adapts a SearchAddressViewModel into a no-argument function that requests dismissal.
 */
package app.address.prebooking

class DismissRequestHandler(
    private val receiver: SearchAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.requestDismiss()
    }
}
