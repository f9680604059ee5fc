/*
 * Hides the soft keyboard on every scroll of the view it listens to, whatever the offsets.
 */
package app.booking.address

import android.view.View
import app.util.hideKeyboard

class ScrollChangeHandler : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        v.hideKeyboard()
    }
}
