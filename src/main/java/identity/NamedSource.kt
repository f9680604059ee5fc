/*
 * Contract for anything that can report a name as a string.
 */
package identity

internal interface NamedSource {
    fun getName(): String
}
