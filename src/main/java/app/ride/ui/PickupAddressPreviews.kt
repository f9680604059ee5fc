/*
 * Composable preview functions feed fixed sample models into the ReviewForm renderers: a clear
 * icon, an address field, an empty-state button and an address list. The field and button previews
 * wrap their model in a MutableLiveData that is given a value once before rendering, while the
 * list previews pass a SearchItemCellModel directly. Each sample cell uses the text and hint
 * "test" with tag set to true. Every preview except the icon preview has an Alt twin with
 * identical content.
 */
package app.ride.ui

import app.ride.ui.ReviewForm.reviewButton
import app.ride.ui.ReviewForm.reviewField
import app.ride.ui.ReviewForm.reviewTextField
import app.toolbar.PickupSearchItemButtonModel
import app.toolbar.SearchItemCellModel
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import com.apcurium.MK.ACTaxi.R
import androidx.compose.runtime.mutableStateOf as singleValueOf

/**
 * FunctionName is suppressed because these composable functions use capitalised names, which the
 * lint check would otherwise flag.
 */
@Suppress("FunctionName", "ClassName")
internal object PickupAddressPreviews {
    @Composable
    fun ClearIconPreview() {
        // No tint argument is passed, so Icon applies its default content tint rather than the
        // primary colour that PickupAddressIconContent uses.
        Icon(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = null
        )
    }

    @Composable
    fun AddressFieldPreview() {
        val model = MutableLiveData<SearchItemCellModel>()
        // setValue updates the LiveData synchronously on the calling thread, so the model already
        // holds a value when reviewField reads it; setValue throws if it is called off the main
        // thread.
        model.setValue(
            SearchItemCellModel(
                text = singleValueOf(TextFieldValue("test")),
                hint = "test",
                tag = true
            )
        )
        reviewField(model)
    }

    @Composable
    fun AddressFieldPreviewAlt() {
        val model = MutableLiveData<SearchItemCellModel>()
        model.setValue(
            SearchItemCellModel(
                text = singleValueOf(TextFieldValue("test")),
                hint = "test",
                tag = true
            )
        )
        reviewField(model)
    }

    @Composable
    fun EmptyStatePreview() {
        // The also block sets a default PickupSearchItemButtonModel before the LiveData is handed
        // on, which gives the same result as the explicit setValue call in the field previews.
        val previewViewModel =
            MutableLiveData<PickupSearchItemButtonModel>()
                .also { it.setValue(PickupSearchItemButtonModel()) }
        reviewButton(previewViewModel)
    }

    @Composable
    fun EmptyStatePreviewAlt() {
        val previewViewModel =
            MutableLiveData<PickupSearchItemButtonModel>()
                .also { it.setValue(PickupSearchItemButtonModel()) }
        reviewButton(previewViewModel)
    }

    @Composable
    fun AddressListPreview() {
        // The list renderer takes the cell model itself, with no LiveData wrapper.
        reviewTextField(
            SearchItemCellModel(
                text = singleValueOf(TextFieldValue("test")),
                hint = "test",
                tag = true
            )
        )
    }

    @Composable
    fun AddressListPreviewAlt() {
        reviewTextField(
            SearchItemCellModel(
                text = singleValueOf(TextFieldValue("test")),
                hint = "test",
                tag = true
            )
        )
    }
}
