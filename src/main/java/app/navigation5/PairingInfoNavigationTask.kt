/*
 * Defers a navigation to pairing code validation. When run, it builds the action from the pairing
 * info and intent id and passes it to the pairing coordinator's controller, if one exists.
 */
package app.navigation5

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.PairingCodeValidationAction

class PairingInfoNavigationTask(
    private val pairingInfo: DomainPairingInfo,
    private val pairingIntentId: String,
    private val coordinator: PairingCoordinatorImpl
) : Runnable {

    override fun run() {
        val action = PairingCodeValidationAction(pairingInfo, pairingIntentId)
        coordinator.getNavController()?.navigate(action)
    }
}
