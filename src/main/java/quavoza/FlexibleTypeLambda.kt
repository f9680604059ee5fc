package quavoza

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType as JavaClassType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/**
 * Computes the erased upper bound of [typeParameter], using the classifier's default type and
 * the raw flag of the Java type.
 */
internal class FlexibleTypeLambda internal constructor(

    private val resolver: TypeResolver,
    private val typeParameter: TypeParameterDescriptor,
    private val attributes: JavaTypeAttributes,
    private val erasedTypeProjection: TypeConstructor,
    private val typeMapper: JavaClassType

) : () -> Any? {

    /**
     * The second copy sets isRaw from the Java type. defaultType becomes null when there is no
     * declaration descriptor, and visited parameters carry over. Nothing is cached, so each invoke
     * recomputes the bound.
     */
    public override fun invoke(): Any? {
        return resolver.upperBoundEraser.erasedUpperBound(
            typeParameter,
            attributes.copy(
                defaultType = erasedTypeProjection.declarationDescriptor?.defaultType
            ).copy(
                isRaw = typeMapper.isRaw
            ),
        )
    }

}
