/*
 * A no-argument function object whose invocation does nothing.
 */
package app.header

object UnitSupplier: () -> Unit {

    override fun invoke() {
    }
}
