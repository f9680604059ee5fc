package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendStandIn

/**
 * What the screen tests of the lists (history, favourites, payment methods, promo codes) share:
 * time moving on for both the main looper and Compose's clock (the screens load on IO threads and
 * some draw spinners that never stop), a screen saved as a PNG, and a call to the backend
 * stand-in, as another client of it would make, to set up or read its state.
 */
class Screens(private val compose: ComposeTestRule, private val backend: BackendStandIn) {

    private val opened = ArrayList<ActivityController<out Activity>>()

    /** Starts [activity] with the intent its route builds (its navigation params in [extras]). */
    fun <A : Activity> open(activity: Class<A>, extras: Bundle? = null): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), activity).apply { extras?.let { putExtras(it) } }
        return Robolectric.buildActivity(activity, intent).setup().also { opened += it }.get()
    }

    /**
     * Destroys the screens opened and lets the work they leave run out, so that the next test's
     * Compose rule waits on none of it.
     */
    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        repeat(20) { step() }
    }

    /** Moves time on until [done] holds (20 s at most). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            step()
            assertTrue("timed out", System.currentTimeMillis() < end)
        }
        step()
    }

    /** Moves time on until [text] shows on a screen. */
    fun shown(text: String, substring: Boolean = false) =
        until { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the node showing [text], once shown (the booking screen's sheet may hold it below its fold). */
    fun click(text: String, substring: Boolean = false) {
        shown(text, substring)
        compose.onNodeWithText(text, substring).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun step() {
        // frames come from this clock, so that a spinner never keeps the rule waiting
        compose.mainClock.autoAdvance = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.mainClock.advanceTimeBy(50)
        Thread.sleep(10)
    }

    /** Saves [activity]'s window as `name.png` in the folder of `screens.dir` (default target/screens). */
    fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The add-favourite flow started with [extras] saves home at the place that [search] finds
     * ([street]); answers the favourites the stand-in then holds.
     */
    fun addHome(extras: Bundle?, search: String, street: String): String {
        val add = open(AddFavouriteFlowActivity::class.java, extras)
        shown("Add home")
        compose.onNode(hasSetTextAction()).performTextReplacement(search)
        shown(street, substring = true)
        compose.onNodeWithText(street, substring = true).performClick()
        until { runCatching { compose.onNodeWithText("Save").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("Save").performClick()
        until { add.isFinishing }
        return call("GET", "v1/favorites/me")
    }

    /** The card's CVV screen, once it shows the card's [expiry], refuses the CVC "1" with its message and takes "987". */
    fun checkCvc(expiry: String) {
        shown(expiry)
        compose.onNodeWithText("CVC").performTextReplacement("1")
        shown("Enter a valid CVC")
        compose.onNodeWithText("1").performTextReplacement("987")
        until { compose.onAllNodes(hasText("Enter a valid CVC")).fetchSemanticsNodes().isEmpty() }
    }

    /** Calls the backend stand-in ([body] as JSON); answers the body of its reply. */
    fun call(method: String, path: String, body: String? = null): String {
        val connection = URL(backend.baseUrl().trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream?.bufferedReader()?.readText().orEmpty()
    }
}
