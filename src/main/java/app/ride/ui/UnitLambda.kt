/*
 * Holds a shared lambda that takes no arguments and does nothing when invoked.
 */
package app.ride.ui

val UnitLambda: () -> Unit = {}
