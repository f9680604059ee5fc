/*
 * Type the fragment component is cast to for injecting DriverNotFoundFragment.
 */
package hilt.drivernotfound;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.drivernotfound.DriverNotFoundFragment;

public interface DriverNotFoundInjector {

    void injectDriverNotFoundFragment(DriverNotFoundFragment fragment);
}
