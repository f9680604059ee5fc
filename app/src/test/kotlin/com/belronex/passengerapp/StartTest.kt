package com.belronex.passengerapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/**
 * The program's start: Robolectric creates the application the manifest names and the launcher
 * activity, which routes a first launch to the login screen. The login screen is saved as a PNG
 * (in the folder of the system property `screens.dir`, default `target/screens`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class StartTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        System.setProperty("api.base.url", backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
        // the application creates a named FirebaseApp, which the next application in this sandbox creates again
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun launcherOpensLogin() {
        // the application was injected through its real component
        val application = RuntimeEnvironment.getApplication() as PassengerAppApplication
        assertTrue(application.injected)
        assertNotNull(application.contextProvider)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = login.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }
        File(dir, "login.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
