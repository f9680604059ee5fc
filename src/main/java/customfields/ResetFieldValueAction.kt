/*
 * Hides a select field's suggestions but keeps its value. It finds the entry for the field's id in
 * the view model's list, replaces it with a copy whose suggestion list is empty and posts the
 * updated list.
 */
package customfields

import bookingfields.CustomFieldSelect
import customfield.CustomFieldSelectModel

class ResetFieldValueAction(
    private val customFieldsViewModel: CustomFieldsViewModel,
    private val customFieldSelect: CustomFieldSelect,
) : () -> Unit {

    override fun invoke() {
        val customFieldId = customFieldSelect.id
        var customFieldIndex: Int? = customFieldsViewModel.customFieldsData.value
            ?.indexOfFirst { it.id == customFieldId }

        // With no match, no entry is changed, but the unchanged copy is still posted.
        if (customFieldIndex == -1) {
            customFieldIndex = null
        }

        val updatedData = customFieldsViewModel.customFieldsData.value?.toMutableList()

        customFieldIndex?.let {
            (updatedData?.get(it) as? CustomFieldSelectModel)?.let { customFieldSelectModel ->
                updatedData[it] = customFieldSelectModel.copy(
                    inputFieldModel = customFieldSelectModel.inputFieldModel.copy(
                        suggestions = emptyList(),
                    ),
                )
            }
        }
        customFieldsViewModel.customFieldsData.postValue(updatedData)
    }
}
