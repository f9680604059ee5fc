/*
 * Declares the hook that injects an ElnoViaCallBottomSheetFragment;
 * HiltElnoViaCallBottomSheetFragment calls it from onAttach.
 */
package app.elnovia.calling;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment;

public interface ElnoViaCallBottomSheetInjector {
    void injectElnoViaCallBottomSheetFragment(ElnoViaCallBottomSheetFragment elnoViaCallBottomSheetFragment);
}
