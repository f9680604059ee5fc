package app.locale3

/**
 * Hands out a new, empty holder for a view's layout state each time it is asked.
 */
interface ViewPropertyHolder {
    fun createHelper(): Any
}
