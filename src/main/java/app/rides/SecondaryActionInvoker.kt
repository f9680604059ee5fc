/*
 * Calls the wrapped action's optional callback, and a null callback is skipped.
 */
package app.rides

class SecondaryActionInvoker(private val action: CustomBottomSheetAction): (() -> Unit){
    override fun invoke() {
        action.action?.invoke()
    }
}
