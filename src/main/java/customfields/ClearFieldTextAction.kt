/*
 * Clears one text field by passing an empty string to the view model's updateFieldValue.
 */
package customfields

import bookingfields.CustomFieldText

class ClearFieldTextAction(
    private val customFieldsViewModel: CustomFieldsViewModel,
    private val customFieldText: CustomFieldText
) : () -> Unit {
    override fun invoke() {
        customFieldsViewModel.updateFieldValue(customFieldText.id, "")
    }
}
