/*
 * Adapts a two-string callback by storing the first string as the value of this text field's id.
 */
package customfields

import bookingfields.CustomFieldText

class UpdateFieldValueAction(
    private val customFieldsViewModel: CustomFieldsViewModel,
    private val customFieldText: CustomFieldText
) : (String, String?) -> Unit {
    override fun invoke(value: String, v: String?) {
        customFieldsViewModel.updateFieldValue(customFieldText.id, value)
    }
}
