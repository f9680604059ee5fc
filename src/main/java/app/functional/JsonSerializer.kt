/*
 * Single-method interface that formats a value as a string, possibly null.
 */
package app.functional

fun interface JsonSerializer<T : Any> {
    fun format(t : T) : String?
}
