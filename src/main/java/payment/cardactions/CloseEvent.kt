/*
 * A marker with no data, posted through finishEvents when a card deletion completes.
 */
package payment.cardactions

object CloseEvent
