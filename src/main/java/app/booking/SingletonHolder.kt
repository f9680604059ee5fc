/*
 * Empty singleton object with no members or state.
 */
package app.booking

internal object SingletonHolder
