package app.booking.address

import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Lets the keyboard show on the address screen: the activity's window asks for the soft input to
 * be visible and resizes its content above it, so the address fields stay in view while typing.
 * Without an activity nothing changes.
 */
internal fun Fragment.setImeVisibility() {
    activity?.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
    )
}
