/*
 * Carries the attributes that describe how a Java type is used, as an immutable data class whose
 * variants are made by copying. withVisitedType and withFlexibility return changed copies, and
 * equality and hashing are written by hand over five fields, leaving out the visited type
 * parameters.
 */
package quavoza

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import types.TypeAttributes

data class JavaTypeAttributes(
    override val howThisTypeIsUsed: Int,
    val flexibility: Int = 1,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    override val defaultType: SimpleType? = null
) : TypeAttributes(
    howThisTypeIsUsed,
    visitedTypeParameters,
    defaultType
) {
    /**
     * Copies every other field and adds the parameter to the visited set, or starts a one-element
     * set when none has been recorded yet.
     */
    override fun withVisitedType(firstVisitedType: TypeParameterDescriptor): TypeAttributes {
        val collection = visitedTypeParameters;
        return copy(
            visitedTypeParameters = when (collection) {
                is Set -> collection + firstVisitedType
                else -> setOf(firstVisitedType)
            }
        )
    }

    fun withFlexibility(flexibility: Int): JavaTypeAttributes = copy(flexibility = flexibility)

    // visitedTypeParameters does not take part in equality.
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Hashes exactly the fields that equals compares, so attributes that differ only in visited
     * parameters still hash alike.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
