/*
 * Stateless singleton state with no data, extending BaseState.
 */
package app.booking

internal object NoneState : BaseState()
