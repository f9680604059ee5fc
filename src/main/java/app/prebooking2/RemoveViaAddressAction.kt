package app.prebooking2

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.addressfield.ViaFieldType
import prebooking.EditPrebookingViewModel

/**
 * Removes the via whose id matches the field, then saves the booking and the vias.
 */
internal class RemoveViaAddressAction(
    private val viewModel: EditPrebookingViewModel,
    private val addressFieldType: AddressFieldType
) : Function0<Unit> {

    override fun invoke() {
        val fieldType = addressFieldType as ViaFieldType
        // A missing booking or via list counts as three, which still passes the check. With no
        // booking, nothing is removed or saved, but the prebooking is still loaded again.
        val count = viewModel.booking?.vias?.size ?: 3
        if (count <= 3) {
            val updatedVias = mutableListOf<DomainAddress>()
            viewModel.booking?.vias?.forEach {
                if (it.id != fieldType.id) {
                    updatedVias.add(it)
                }
            }
            viewModel.booking = viewModel.booking?.copy(vias = updatedVias)
            val bookingToSave = viewModel.booking
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                bookingToSave?.let {
                    viewModel.saveBooking(it)
                }
                // The reload runs in the same coroutine, after saveBooking has returned.
                viewModel.refreshBooking()
            }
        }
    }
}
