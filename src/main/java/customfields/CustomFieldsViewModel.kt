/*
 * Backs the booking custom-fields screen: customFields holds the field definitions, and
 * customFieldsData holds one UI model per field, which the actions edit by id. Each edit copies
 * the current list, swaps in a copied model for the matching entry and posts the new list.
 * screenState rebuilds the toolbar on every post and enables OK while the validator accepts the
 * form. OK builds a CustomFieldSet from the definitions plus the current values and submits it.
 */
package customfields

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.events2.BookingCustomFieldsViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import app.toolbar.ToolbarModel
import app.util.Event
import bookingfields.CustomFieldSelect
import bookingfields.CustomFieldSet
import bookingfields.CustomFieldText
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.GenericDialogErrorEvent
import customfield.CustomFieldModel
import customfield.CustomFieldSelectModel
import customfield.CustomFieldTextModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import predicates.Filter
import repository.CustomFieldsRepository
import state.Status
import submission.CustomFieldsSubmitter

class CustomFieldsViewModel(
    application: Application,
    private val customFieldsRepository: CustomFieldsRepository,
    private val validator: Filter,
    private val dataSource: TrackAnalyticsEventUseCase,
    private val submitter: CustomFieldsSubmitter,
    private val onNextSuccess: () -> Unit,
    private val onClose: () -> Unit
) : ScreenViewModel(application) {
    /**
     * Field definitions that buildFormData and clearSelection iterate; while this is null the form
     * is empty and select suggestions come out empty.
     */
    var customFields: CustomFieldSet? = null
    /**
     * Current per-field UI models, matched to definitions by id; the edit methods replace the
     * whole list rather than mutating it.
     */
    val customFieldsData = MutableLiveData<List<CustomFieldModel>>()

    /**
     * Runs again for every new customFieldsData list, so the OK button's enabled state is
     * re-checked against the rebuilt form after each edit.
     */
    val screenState: LiveData<ToolbarModel> = customFieldsData.map(transform = {
        ToolbarModel(
            title = getStringResource(R.string.custom_fields_screen_title).capitalizeWords(),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_left,
                onClick = this::requestDismiss
            ),
            toolbarAction = ActionableTextModel(
                text = getStringResource(R.string.generic_menu_ok),
                enabled = validator.accepts(buildFormData()),
                onClick = {
                    viewModelScope.launch(Dispatchers.IO) {
                        // The form is rebuilt when OK is clicked, so it holds the latest values. A
                        // status that is neither Empty nor Error leads to no action.
                        when (submitter.submit(buildFormData())) {
                            is Status.Empty -> {
                                // An Empty status is treated as success: the next step is
                                // notified, then the screen closes.
                                onNextSuccess()
                                onClose()
                            }
                            is Status.Error -> {
                                showError()
                            }
                        }
                    }
                }
            )
        )
    })

    override fun requestDismiss() {
        onClose()
    }

    /**
     * Walks the definitions in order and pairs each with the current value from customFieldsData
     * by id. Example: definitions [text a, select b] with data holding only a = "x" give text a
     * with value "x" and select b with selected null. Definitions of other types are left out.
     */
    fun buildFormData(): CustomFieldSet {
        return CustomFieldSet(
            customFields?.fields?.mapNotNull { field ->
                when (field) {
                    is CustomFieldText -> {
                        val input = customFieldsData.value
                            ?.firstOrNull { it.id == field.id }
                            ?.inputFieldModel
                            ?.value

                        CustomFieldText(
                            id = field.id,
                            label = field.label,
                            hint = field.hint,
                            required = field.required,
                            value = input,
                        )
                    }

                    is CustomFieldSelect -> {
                        val selected = customFieldsData.value
                            ?.firstOrNull { it.id == field.id }
                            ?.inputFieldModel
                            ?.value?.let {
                                it
                            }
                        CustomFieldSelect(
                            id = field.id,
                            label = field.label,
                            hint = field.hint,
                            values = field.values,
                            required = field.required,
                            selected = selected,
                        )
                    }

                    else -> {
                        null
                    }
                }
            }.orEmpty()
        )
    }

    /**
     * Uses postValue so it can be called from the IO coroutine, and also closes the screen.
     */
    private fun showError() {
        errorDialogEvents.postValue(
            Event(
                GenericDialogErrorEvent()
            )
        )
        onClose()
    }

    /**
     * Refills a select field's suggestions from its definition when its value is blank. Works on a
     * copy of the current list and posts it; an unknown id still posts the unchanged copy.
     */
    fun clearSelection(customFieldsId: String) {
        val updatedData = customFieldsData.value?.toMutableList()

        val suggestions = customFields?.fields?.filterIsInstance<CustomFieldSelect>()
            ?.find { it.id == customFieldsId }?.values
        var customFieldIndex: Int? = customFieldsData.value
            ?.indexOfFirst { it.id == customFieldsId }

        // indexOfFirst gives -1 for no match; turning it into null makes the let below skip the
        // update instead of indexing out of range.
        if (customFieldIndex == -1) {
            customFieldIndex = null
        }


        customFieldIndex?.let {
            (updatedData?.get(it) as? CustomFieldSelectModel)?.let { customFieldSelectModel ->
                // All choices are offered again only while nothing is selected
                val filteredSuggestions =
                    if (customFieldSelectModel.inputFieldModel.value.isNullOrBlank()) {
                        suggestions ?: emptyList()
                    } else {
                        emptyList()
                    }
                updatedData[it] = customFieldSelectModel.copy(
                    inputFieldModel = customFieldSelectModel.inputFieldModel.copy(
                        suggestions = filteredSuggestions,
                    ),
                )
            }
        }
        // postValue delivers on the main thread later, so customFieldsData.value can still hold
        // the old list right after this returns.
        customFieldsData.postValue(updatedData)
    }

    /**
     * Only text models get the new value; entries of other types with that id stay unchanged. A
     * null list stays null.
     */
    fun updateFieldValue(customFieldsId: String, newValue: String?) {
        val updatedData = customFieldsData.value?.toMutableList()
        var customFieldIndex: Int? = customFieldsData.value
            ?.indexOfFirst { it.id == customFieldsId }

        if (customFieldIndex == -1) {
            customFieldIndex = null
        }

        customFieldIndex?.let {
            (updatedData?.get(it) as? CustomFieldTextModel)?.let { customFieldSelectModel ->
                updatedData[it] = customFieldSelectModel.copy(
                    inputFieldModel = customFieldSelectModel.inputFieldModel.copy(
                        value = newValue,
                    ),
                )
            }
        }
        customFieldsData.postValue(updatedData)
    }

    /**
     * Only records the screen-viewed analytics event; no field data is reloaded.
     */
    override fun refresh() {
        trackAsync(dataSource, BookingCustomFieldsViewed)

    }
}
