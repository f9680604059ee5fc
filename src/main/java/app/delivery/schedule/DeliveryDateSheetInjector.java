/*
 * Declares the injection method that the date sheet base calls on its cast component.
 */
package app.delivery.schedule;

import com.belronex.passengerapp.presentation.booking.delivery.date.DeliveryDateBottomSheetFragment;

public interface DeliveryDateSheetInjector {

    void inject(DeliveryDateBottomSheetFragment deliveryDateBottomSheetFragment);
}
