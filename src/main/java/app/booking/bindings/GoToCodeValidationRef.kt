/*
 * Adapts receiver.showPairingInfo into a two-argument callback and passes the pairing info and the
 * selected address id through unchanged, in the same order.
 */
package app.booking.bindings

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import app.navigation5.PairingCoordinatorImpl as BookingFlowControllerImpl

class GoToCodeValidationRef(
	// Fields
	private val receiver: BookingFlowControllerImpl,
) : Function2<DomainPairingInfo, String, Unit> {
	override fun invoke(pairingInfo: DomainPairingInfo, selectedAddressId: String) {
		receiver.showPairingInfo(pairingInfo, selectedAddressId)
	}
}
