/*
 * Declares the one method a component uses to inject a HistoryEditPrebookingVehicleListFragment's
 * dependencies.
 */
package booking;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment;

public interface VehicleListFragmentInjector {
    public void injectVehicleListFragment(HistoryEditPrebookingVehicleListFragment historyEditPrebookingVehicleListFragment);
}
