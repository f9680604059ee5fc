package elnovia;

import com.belronex.passengerapp.presentation.coupon.presentation.BraneVanFlowActivity;

/**
 * Implemented by the activity component: it fills the injected fields of {@link BraneVanFlowActivity}.
 */
public interface ElnoViaStartInjector {
    void injectBraneVanFlowActivity(BraneVanFlowActivity activity);
}
