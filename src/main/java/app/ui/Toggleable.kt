/*
 * Contract for objects that report whether they are enabled.
 */
package app.ui

interface Toggleable {
    fun isEnabled(): Boolean
}
