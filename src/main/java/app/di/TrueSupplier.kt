/*
 * Supplies the constant true each time it is invoked.
 */
package app.di

object TrueSupplier: () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }


}
