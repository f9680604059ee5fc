package app.actions

import app.domain.Effect

/**
 * Handles the effect a screen is loaded with; the booking view model hands it to its base class,
 * which runs it off the main thread once the navigation parameters are read.
 */
typealias ActionHandler = suspend (Effect?) -> Unit

/**
 * Asks for the passenger's location again, from the locate-me button when no location is known.
 */
typealias OnLocationRequestedAction = () -> Unit

/**
 * Asks for the map to center on the passenger, from the locate-me button when location is off.
 */
typealias OnCenterRequestedAction = () -> Unit

/**
 * Runs when the booking screen gives up waiting.
 */
typealias OnTimeoutAction = suspend () -> Unit
