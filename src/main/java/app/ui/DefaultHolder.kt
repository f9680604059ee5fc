/*
 * Singleton object with no members; only its identity is available.
 */
package app.ui

object DefaultHolder
