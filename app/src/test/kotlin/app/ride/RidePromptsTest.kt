package app.ride

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.passengerapp.presentation.booking.notification.BookingNotificationPermissionDialogFragment
import com.belronex.passengerapp.presentation.booking.rating.BookingPlayStoreRatingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedIn

/**
 * The prompts around a ride on the booking screen: turning the app's notifications on while the
 * driver comes, and rating the app in the store after a well-rated ride.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class RidePromptsTest {

    private val ride = RideScreens(SignedIn.start())

    @After
    fun stop() = ride.close()

    /** The activity last started with [action], once one is. */
    private fun RideScreens.awaitStarted(action: String): Intent {
        var intent: Intent? = null
        until { intent = runCatching { started(action) }.getOrNull(); intent != null }
        return intent!!
    }

    /**
     * With the app's notifications off (the permission itself held), the driver details ask to
     * turn them on; Allow opens the app's notification settings and closes the prompt.
     */
    @Test
    fun aRideWithNotificationsOffAsksForThem(): Unit = with(ride) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        val id = requestRide()
        awaitScreen<AssigningDriverFragment>(activity)
        stand.backend.moveRideOn(id)
        awaitScreen<BookingNotificationPermissionDialogFragment>(activity)
        shown(activity, "Turn on notifications")
        save(activity, "ride-notifications-prompt")
        click(activity, "Allow")
        assertEquals(app.packageName, awaitStarted(Settings.ACTION_APP_NOTIFICATION_SETTINGS).getStringExtra(Settings.EXTRA_APP_PACKAGE))
        until { screensOf(activity).none { it is BookingNotificationPermissionDialogFragment } }
    }

    /** A ride rated 5 stars asks to rate the app, over the pickup; its rate button opens the store's page. */
    @Test
    fun aFiveStarRideAsksForAStoreRating(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        finishedRide(activity)
        rate(activity, 5)
        awaitScreen<BookingPlayStoreRatingDialogFragment>(activity)
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        save(activity, "store-rating-prompt")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = awaitStarted(Intent.ACTION_VIEW)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"), store.data)
        assertEquals("com.android.vending", store.`package`)
    }
}
