package caltarix.ui


// Click handler of the Cancel button; invokes the wrapped action.
class BackButtonClick(val action: () -> Unit) : () -> Unit {
    /**
     * Runs the action each time the button is pressed.
     */
    override fun invoke() {
        action()
    }
}
