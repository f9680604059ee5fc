package app.tip

/**
 * Moves through the default tip settings: from the default tip menu to a custom amount and back.
 */
interface CustomTipCoordinator {
    /** Opens the custom tip amount over the default tip menu. */
    fun goToCustomTip()

    /** Leaves the custom tip amount, back to the default tip menu. */
    fun onDismissCustomTip()

    /** Leaves the default tip menu, closing the tip settings. */
    fun onDismissDefaultTip()
}
