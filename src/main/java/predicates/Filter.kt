/*
 * Single-method predicate deciding whether a CustomFieldSet passes.
 */
package predicates

import bookingfields.CustomFieldSet

interface Filter {

    fun accepts(customFieldSet: CustomFieldSet): Boolean
}
