/*
 * Exposes the owner's provider as a function, calling get() on each invocation.
 */
package app.inject

class ProviderInvoker(private val owner: ProviderOwner) : () -> Any? {
    override fun invoke(): Any? {
        return owner.provider.get()
    }
}
