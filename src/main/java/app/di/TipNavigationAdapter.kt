/*
 * Passes each string it is called with to the coordinator's showPaymentScreen.
 */
package app.di

import app.navigation5.ElnoViaCoordinator

class TipNavigationAdapter(private val coordinator: ElnoViaCoordinator) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        coordinator.showPaymentScreen(p1)
    }
}
