/*
 * Hides the keyboard from the scrolled view on every scroll change, whatever the offsets or
 * direction.
 */
package pickupaddress.support

import android.view.View
import app.util.hideKeyboard

class PickupScrollChangeListener : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        v.hideKeyboard()
    }

}
