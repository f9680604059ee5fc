package customfields

import bookingfields.CustomFieldSet
import predicates.Filter

/**
 * Lets the custom fields dialog go on only when every required field has a value: typed text that
 * is not blank, or a chosen option. Optional fields may stay empty.
 */
class CustomFieldMapper : Filter {

    override fun accepts(customFieldSet: CustomFieldSet): Boolean =
        customFieldSet.fields.all { field -> !field.required || !field.value.isNullOrBlank() }
}
