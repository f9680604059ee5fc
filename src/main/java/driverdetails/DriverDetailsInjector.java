/*
 * Contract the fragment's component must implement to inject this fragment type.
 */
package driverdetails;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.DriverDetailsFragment;

public interface DriverDetailsInjector {
  void inject(DriverDetailsFragment fragment);
}
