/*
 * Builds a Java-style property descriptor from Kotlin's internal reflection implementation out of
 * a getter, an optional setter and an existing property descriptor. Modality, visibility and
 * source come from the getter and the name from the property. Whether a setter is present is the
 * only thing that decides mutability.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor as BasePropertyDescriptor

/**
 * Annotations are always empty, the kind is always DECLARATION, and the remaining arguments are
 * fixed as false or null.
 */
class PropertyDescriptorImpl(
    ownerDescriptor: ClassDescriptor,
    val getter: SimpleFunctionDescriptor,
    val setter: SimpleFunctionDescriptor?,
    val property: PropertyDescriptor
) : BasePropertyDescriptor(
    ownerDescriptor,
    AnnotationsImpl(emptyList()),
    getter.modality,
    getter.visibility,
    setter != null,
    property.name, getter.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
