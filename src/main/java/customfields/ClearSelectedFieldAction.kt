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
        // The click arrives on the main thread, so the copy is set directly and
        // customFieldsData.value holds the cleared list right after this call.
        customFieldsViewModel.customFieldsData.value = updatedData

        customFieldsViewModel.viewModelScope.launch(Dispatchers.IO) {
            // clearSelection reads customFieldsData.value, which already holds the cleared list,
            // so it sees the blank value and offers the suggestions.
            delay(100L)
            customFieldsViewModel.clearSelection(customFieldId)
        }
    }
}
