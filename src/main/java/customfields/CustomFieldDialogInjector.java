/*
 * Injection method that CustomFieldDialogFragmentBase calls after casting its component.
 */
package customfields;

import com.belronex.passengerapp.presentation.booking.customfields.CustomFieldDialogFragment;

public interface CustomFieldDialogInjector {
    void inject(CustomFieldDialogFragment fragment);
}
