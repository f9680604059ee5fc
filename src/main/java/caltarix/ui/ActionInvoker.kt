package caltarix.ui


// Invokes the wrapped action.
class ActionInvoker(val action: () -> Unit) : () -> Unit {
    /**
     * Delegates directly with no added behaviour.
     */
    override fun invoke() {
        action()
    }
}
