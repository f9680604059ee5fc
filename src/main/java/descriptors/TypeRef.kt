package descriptors

/**
 * A described type: its name, its kind, and the described types of its elements in order.
 */
interface TypeRef {
    fun name(): String?

    fun kind(): String?

    fun elementCount(): Int

    /**
     * The element at [index], 0 until [elementCount].
     */
    fun elementAt(index: Int): TypeRef
}
