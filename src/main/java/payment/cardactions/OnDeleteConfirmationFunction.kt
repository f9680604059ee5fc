package payment.cardactions

/**
 * Runs once the rider confirms that the selected card is to be deleted.
 */
typealias OnDeleteConfirmationFunction = () -> Unit
