package app.booking.pickup

import app.addressfield.BlankFieldType
import app.addressfield.NoneFieldType
import app.addressfield.ViaFieldType
import app.domain.repository.DeliveryRepository
import booking.model.DomainBooking
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import state.Result

/**
 * Writes the addresses the pickup screen picks into the booking being put together, held in
 * [store] (the booking flow's in-memory booking).
 */
class PickupBookingStore(private val store: DeliveryRepository) {

    /**
     * Sets the address of the field [fieldType] names to [address] (null clears it): the pickup for
     * [NoneFieldType], the destination for [BlankFieldType], the stop with that id for a
     * [ViaFieldType] (added at the end when the booking has none with that id). With no booking in
     * the store yet, a new one starts with this address; the booking is then stored again.
     */
    fun update(fieldType: AddressFieldType, address: DomainAddress?) {
        val booking = when (val current = store.getFleets()) {
            is Result.Success -> current.data
            else -> DomainBooking()
        }
        when (fieldType) {
            is NoneFieldType -> booking.pickup = address
            is BlankFieldType -> booking.destination = address
            is ViaFieldType -> booking.vias = updatedVias(booking.vias.orEmpty(), fieldType.id, address)
            else -> return
        }
        store.getFleetInfo(booking)
    }

    private fun updatedVias(vias: List<DomainAddress>, viaId: String, address: DomainAddress?): List<DomainAddress> {
        if (vias.none { it.id == viaId }) return if (address != null) vias + address else vias
        return vias.mapNotNull { via -> if (via.id == viaId) address else via }
    }
}
