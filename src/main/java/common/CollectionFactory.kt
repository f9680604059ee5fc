package common

/**
 * Builds the read-only collections that components hand to the classes they create.
 */
object CollectionFactory {
    /**
     * The items in array order; later changes to the array do not show in the list.
     */
    @JvmStatic
    fun <T> fromArray(items: Array<out T>): List<T> = items.toList()
}
