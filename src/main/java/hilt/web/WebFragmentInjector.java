/*
 * Cast target for the component when injecting a WebFragment.
 */
package hilt.web;

import com.belronex.passengerapp.presentation.web.WebFragment;

public interface WebFragmentInjector {

    void injectWebFragment(WebFragment fragment);
}
