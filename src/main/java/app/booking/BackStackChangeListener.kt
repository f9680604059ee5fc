/*
 * Reacts to each fragment back stack change in the booking activity by resetting its soft input
 * mode, refreshing the toolbar with a null argument and posting a NotificationDelegateRunnable to
 * the UI thread.
 */
package app.booking

import androidx.fragment.app.FragmentManager
import com.belronex.passengerapp.presentation.booking.BookingActivity
import app.runnables.NotificationDelegateRunnable

internal class BackStackChangeListener(private val activity: BookingActivity) : FragmentManager.OnBackStackChangedListener {
  override fun onBackStackChanged() {
    activity.window.setSoftInputMode(48)
    activity.updateToolbar(null)
    activity.runOnUiThread(NotificationDelegateRunnable(activity, 2))
  }
}
