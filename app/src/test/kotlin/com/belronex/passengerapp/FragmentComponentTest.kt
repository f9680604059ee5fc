package com.belronex.passengerapp

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.coupon.presentation.BraneVanFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.EditCardFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn

/**
 * Every fragment of the fragment component, placed in its activity's nav host, is injected as it
 * attaches (its view model factory set).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class FragmentComponentTest {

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
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun everyFragmentIsInjectedAsItAttaches() {
        ShadowChoreographer.setPaused(true)
        val activities = HashMap<Class<*>, FragmentActivity>()
        val failures = FragmentInjector.injectMethods.keys.sortedBy { it.name }.mapNotNull { type ->
            runCatching {
                val activity = activities.getOrPut(hostOf(type)) {
                    Robolectric.buildActivity(hostOf(type)).setup().get()
                }
                val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                val fragment = type.getDeclaredConstructor().newInstance() as Fragment
                val created = runCatching {
                    navHost.childFragmentManager.beginTransaction().add(navHost.id, fragment)
                        .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
                }
                check(factoryOf(fragment) != null) { "not injected" }
                if (created.isFailure) activities.remove(hostOf(type))
                else navHost.childFragmentManager.beginTransaction().remove(fragment).commitNow()
            }.exceptionOrNull()?.let { "${type.simpleName}: $it" }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    private fun factoryOf(fragment: Fragment): Any? {
        var type: Class<*>? = fragment.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == "viewModelFactory" }?.let {
                it.isAccessible = true
                return it.get(fragment)
            }
            type = type.superclass
        }
        error("no viewModelFactory")
    }

    private fun hostOf(type: Class<*>): Class<out FragmentActivity> = type.name.let {
        when {
            ".booking." in it -> BookingActivity::class.java
            "AddFavouriteFlow" in it -> AddFavouriteFlowActivity::class.java
            ".favourites.presentation.components." in it || ".history." in it || "SearchHistory" in it -> HistoryActivity::class.java
            ".favourites." in it -> ManageFavouritesFlowActivity::class.java
            "AddCardFlow" in it -> AddCardFlowActivity::class.java
            "EditCardFlow" in it -> EditCardFlowActivity::class.java
            ".payments." in it -> ManagePaymentMethodsFlowActivity::class.java
            ".coupon." in it -> BraneVanFlowActivity::class.java
            ".profile." in it -> ProfileActivity::class.java
            ".onboarding." in it -> OnboardingActivity::class.java
            ".tips." in it -> TipsActivity::class.java
            else -> QuestionsFlowActivity::class.java
        }
    }
}
