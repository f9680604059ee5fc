/*
 * Open root type for the booking screen's data-free state singletons.
 */
package app.booking

open class BaseState
