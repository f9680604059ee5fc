/*
 * One of three empty singleton booking states; it adds nothing to BaseState.
 */
package app.booking

object BookingStateOne : BaseState()
