/*
 * Checks the current booking before saving it. A missing matched offer produces an inline warning,
 * and each via address without coordinates gets an error keyed by its id. Only when both checks
 * pass does the save button turn disabled and loading, and requestSaveCoroutine start. Otherwise
 * the booking is still saved in the background, without the full save request.
 */
package app.prebooking2

import androidx.lifecycle.viewModelScope
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import prebooking.EditPrebookingViewModel
import app.ui.getString

/**
 * Adapter function that wraps a viewmodel method in a lambda adapter.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class SaveRequestFunction(viewModel: EditPrebookingViewModel) :
    FunctionReferenceImpl(0, viewModel, EditPrebookingViewModel::class.java, "requestSave", "requestSave()V", 0),
    Function0<Unit> {
    /**
     * Invokes the viewmodel method.
     */
    override fun invoke() {
        val viewModel = receiver as EditPrebookingViewModel

        // With no matched offer, the warning names the booking's offer, or an empty name when
        // there is none.
        val inlineError = if (viewModel.matchedOffer == null) {
            viewModel.getString(
                R.string.prebook_vehicle_type_inline_warning,
                viewModel.booking?.offer?.name ?: ""
            )
        } else {
            null
        }

        // This is cleared first so that errors from an earlier attempt do not block this one.
        viewModel.viaDescriptions.clear()

        viewModel.booking?.vias?.forEach { address ->
            if (address.coordinates == null) {
                viewModel.viaDescriptions[address.id] =
                    viewModel.getString(R.string.generic_form_inline_error_message)
            }
        }

        // Posting null clears any warning shown earlier.
        viewModel.infoMessage.postValue(inlineError)

        if (inlineError == null && viewModel.viaDescriptions.isEmpty()) {
            viewModel.saveButtonState.postValue(
                viewModel.saveButtonState.value?.copy(isEnabled = false, isLoading = true)
            )
            viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.requestSaveCoroutine() }
        } else {
            viewModel.booking?.let { booking ->
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.saveBooking(
                        booking
                    )
                }
            }
        }
    }
}
