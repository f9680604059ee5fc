package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * What is known of how a type is being used while its upper bounds are erased: the use (as a
 * number), the type parameters already visited on the way (so that recursive bounds stop), and
 * the default type to fall back on.
 */
abstract class TypeAttributes(
    open val howThisTypeIsUsed: Int,
    open val visitedTypeParameters: Set<TypeParameterDescriptor>?,
    open val defaultType: SimpleType?,
) {
    /**
     * Attributes that also count [firstVisitedType] among the visited type parameters.
     */
    abstract fun withVisitedType(firstVisitedType: TypeParameterDescriptor): TypeAttributes
}
