package caltarix.ui


// Click handler of the OK button; invokes the wrapped action.
class IconButtonClick(val action: () -> Unit) : () -> Unit {
    /**
     * Runs the action each time the button is pressed.
     */
    override fun invoke() {
        action()
    }
}
