package com.belronex.passengerapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.SignedIn

/**
 * The program's start: Robolectric creates the application the manifest names and the launcher
 * activity, which routes a first launch to the login screen; the user signs in on the sign-in
 * stand-in's page (the test plays the browser), and the login screen opens the booking screen. That
 * screen is saved as a PNG (in the folder of the system property `screens.dir`, default
 * `target/screens`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class StartTest {

    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    @Test
    fun signingInOpensBooking() {
        // the application was injected through its real component
        assertTrue((RuntimeEnvironment.getApplication() as PassengerAppApplication).injected)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // the launcher routes once it has checked the version with the backend
        val next = SignedIn.await { shadowOf(launcher).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        val booking = stand.signInFrom(login)!!
        assertEquals(BookingActivity::class.java.name, booking.component?.className)

        val root = Robolectric.buildActivity(BookingActivity::class.java, booking).setup().get().window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }
        File(dir, "booking.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
