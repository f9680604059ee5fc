/*
 * Declares an empty singleton object with no members.
 */
package app.pairing

object ComposableSingletons
