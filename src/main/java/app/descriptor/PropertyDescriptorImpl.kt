package app.descriptor

import jw.b_2
import jw.e_2
import jw.m0_2
import jw.r0_2
import kw.h_2

/**
 * Whether the property is mutable comes only from setter being non-null.
 */
class PropertyDescriptorImpl(
    ownerDescriptor: e_2,
    val getter: r0_2,
    val setter: r0_2?,
    val property: m0_2
) : BasePropertyDescriptor(
    ownerDescriptor,
    h_2.a_2.a,
    getter.l(),
    getter.visibility,
    setter != null,
    property.name, getter.i(),
    null,
    b_2.a_2.DECLARATION,
    false,
    null
)
