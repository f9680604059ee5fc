/*
 * Holds a shared no-argument lambda that does nothing and returns Unit.
 */
package app.ride.ui

val anotherCurrection = {}
