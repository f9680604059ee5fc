/*
 * Pushes the given view below the status bar by setting its top margin to the top system window
 * inset. It then consumes the insets.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class StatusBarOffsetListener(private val view: View) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarHeight = insets.systemWindowInsetTop
        // Throws if the view's layout params are not MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // The other margins become 0; for example, a top inset of 63 gives margins 0, 63, 0, 0.
        layoutParams.setMargins(0, statusBarHeight, 0, 0)
        view.layoutParams = layoutParams
        return insets.consumeSystemWindowInsets()
    }
}
