package paymentmethods;

import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity;

/**
 * Implemented by the activity component: it fills the injected fields of {@link ProfileActivity}.
 */
public interface PaymentMethodsEntryInjector {
    void injectProfileActivity(ProfileActivity activity);
}
