package app.prebooking2

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import prebooking.EditPrebookingViewModel

/**
 * Adapter function that wraps a viewmodel method in a lambda adapter.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class AddViaFunction(viewModel: EditPrebookingViewModel) :
    FunctionReferenceImpl(0, viewModel, EditPrebookingViewModel::class.java, "addVia", "addVia()V", 0),
    Function0<Unit> {
    /**
     * Invokes the viewmodel method.
     */
    override fun invoke() {
        // Adds one empty via stop, but only while the booking holds fewer than three, so three is
        // the maximum.
        val viewModel = receiver as EditPrebookingViewModel
        val viaCount = viewModel.booking?.vias?.size ?: 0

        // A null booking or null via list counts as zero vias. The copy on a null booking stays
        // null, so nothing is saved.
        if (viaCount < 3) {
            // Copy the current via addresses.
            val newVias =
                viewModel.booking?.vias?.fold(mutableListOf<DomainAddress>()) { addresses, address ->
                    addresses.add(address)
                    addresses
                } ?: mutableListOf()

            // Add one more address to the list.
            newVias.add(DomainAddress())

            // Update the current booking.
            viewModel.booking = viewModel.booking?.copy(vias = newVias)

            // The save runs on the Default dispatcher with the booking captured after the copy, so
            // it persists the list that now includes the new via.
            viewModel.booking?.let { booking ->
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    // Save the updated booking.
                    viewModel.saveBooking(booking)
                }
            }
        }
    }
}
