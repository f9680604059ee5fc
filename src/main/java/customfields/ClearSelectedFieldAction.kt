package customfields

import androidx.lifecycle.viewModelScope
import bookingfields.CustomFieldSelect
import customfield.CustomFieldSelectModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Click handler for a select field: empties its value and suggestions, then has the view model
 * restore the choices once the cleared state is posted.
 */
class ClearSelectedFieldAction(
    private val customFieldsViewModel: CustomFieldsViewModel,
    private val customFieldSelect: CustomFieldSelect,
) : () -> Unit {

    override fun invoke() {
        val customFieldId = customFieldSelect.id
        var customFieldIndex: Int? = customFieldsViewModel.customFieldsData.value
            ?.indexOfFirst { it.id == customFieldId }

        // indexOfFirst gives -1 when no entry has this id; it is turned into null so the update
        // below is skipped.
        if (customFieldIndex == -1) {
            customFieldIndex = null
        }

        val updatedData = customFieldsViewModel.customFieldsData.value?.toMutableList()

        customFieldIndex?.let {
            (updatedData?.get(it) as? CustomFieldSelectModel)?.let { customFieldSelectModel ->
                updatedData[it] = customFieldSelectModel.copy(
                    inputFieldModel = customFieldSelectModel.inputFieldModel.copy(
                        value = "",
                        suggestions = emptyList(),
                    ),
                )
            }
        }
        // postValue hands the copy over asynchronously, so customFieldsData.value still holds the
        // old list right after this call.
        customFieldsViewModel.customFieldsData.postValue(updatedData)

        customFieldsViewModel.viewModelScope.launch(Dispatchers.IO) {
            // The wait lets the posted list become the current value first; clearSelection reads
            // customFieldsData.value and would otherwise still see the old, non-blank value and
            // offer no suggestions.
            delay(100L)
            customFieldsViewModel.clearSelection(customFieldId)
        }
    }
}
