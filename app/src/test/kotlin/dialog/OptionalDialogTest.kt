/*
 * Checks under Robolectric the order in which OptionalDialog runs its callbacks: a positive click
 * and a cancel each come after onShow and end with secondaryCallback, and without a context no
 * dialog is built but onShow still runs.
 */
package dialog

import android.content.DialogInterface
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionalDialogTest {

    /**
     * AppCompat's alert dialog theme is wrapped around the application context so that the dialog
     * inflates with an AppCompat theme.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert,
    )

    @Test
    fun positiveButtonRunsItsCallbackAndBackRunsCancelThenDismiss() {
        val calls = mutableListOf<String>()
        val dialog = OptionalDialog(
            context = context,
            title = "Cancel booking?",
            positiveButton = "Yes",
            onPositive = { calls += "positive" },
            onCancel = { calls += "cancel" },
            secondaryCallback = { calls += "dismiss" },
            onShow = { calls += "show" },
        )
        dialog.show()
        dialog.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Dialog listeners are posted to the main looper, so it is idled before the order is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("show", "positive", "dismiss"), calls)

        // The same dialog is shown again, so the list is cleared and the next check sees only the
        // second round.
        calls.clear()
        dialog.show()
        // cancel() is what back calls on a cancelable dialog.
        dialog.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("show", "cancel", "dismiss"), calls)
    }

    @Test
    fun withoutContextThereIsNoDialogButShowStillCallsBack() {
        var shown = false
        val dialog = OptionalDialog(onShow = { shown = true })
        dialog.show()
        assertNull(dialog.dialog)
        assertEquals(true, shown)
    }
}
