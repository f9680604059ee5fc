/*
 * A predicate that returns false for every receiver, whatever its type.
 */
package nullability

internal object ExtractNullabilityFalse : (Any) -> Boolean {

        override fun invoke(receiver: Any): Boolean = false
    }
