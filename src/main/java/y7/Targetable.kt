package y7

/**
 * Something that can be bound to a target object.
 */
interface Targetable {
    /** Binds this to [target]. */
    fun bind(target: Any)
}
