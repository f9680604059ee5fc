package builders

/**
 * A list filled while it is being built and then handed out read-only. A builder made as a view
 * of part of another one keeps that one as [backing]; only a builder without [backing] is built.
 */
class ListBuilder(val backing: ListBuilder? = null) : ArrayList<Any?>() {

    /** Set once the list is built; from then on every change is refused. */
    var isReadOnly: Boolean = false

    /**
     * @throws UnsupportedOperationException once the list is read-only.
     */
    fun checkIsMutable() {
        if (isReadOnly || backing?.isReadOnly == true) throw UnsupportedOperationException()
    }

    override fun add(element: Any?): Boolean {
        checkIsMutable()
        return super.add(element)
    }

    override fun add(index: Int, element: Any?) {
        checkIsMutable()
        super.add(index, element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        return super.addAll(elements)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkIsMutable()
        return super.addAll(index, elements)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkIsMutable()
        return super.set(index, element)
    }

    override fun removeAt(index: Int): Any? {
        checkIsMutable()
        return super.removeAt(index)
    }

    override fun remove(element: Any?): Boolean {
        checkIsMutable()
        return super.remove(element)
    }

    override fun clear() {
        checkIsMutable()
        super.clear()
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeIf(filter: java.util.function.Predicate<in Any?>): Boolean {
        checkIsMutable()
        return super.removeIf(filter)
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        checkIsMutable()
        super.removeRange(fromIndex, toIndex)
    }

    override fun replaceAll(operator: java.util.function.UnaryOperator<Any?>) {
        checkIsMutable()
        super.replaceAll(operator)
    }

    override fun sort(c: Comparator<in Any?>?) {
        checkIsMutable()
        super.sort(c)
    }
}
