package com.belronex.passengerapp

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testing.SignedIn

/**
 * Every fragment that the fragment component injects, placed in its activity's nav host (a sheet
 * or dialog shown over it) with the arguments its route gives: it is injected as it attaches,
 * gets its view model, draws and is removed without throwing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class FragmentComponentTest {

    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    @Test
    fun everyFragmentOfTheComponentOpensInjected() {
        stand.session()
        // the screens' loaders never stop: time is moved on by hand
        ShadowChoreographer.setPaused(true)
        val activities = HashMap<Class<*>, FragmentActivity>()
        val failures = FragmentInjector.injectMethods.keys.sortedBy { it.name }.mapNotNull { type ->
            var injected: Boolean? = null
            val opened = runCatching {
                val activity = activities.getOrPut(hostOf(type)) { open(hostOf(type)) }
                val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                val manager = navHost.childFragmentManager
                manager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                        if (f.javaClass == type) injected = runCatching { type.getMethod("getViewModelFactory").invoke(f) }.isSuccess
                    }
                }, false)
                val fragment = place(type, navHost)
                // its back stack entry's id when the graph opened it (a removed fragment drops its tag)
                val tag = fragment.tag
                checkNotNull(type.getMethod("getViewModel").invoke(fragment))
                val root = (fragment as? DialogFragment)?.dialog?.window?.decorView ?: fragment.requireView()
                repeat(100) { if (fragment.isAdded && !root.isAttachedToWindow) idle(Duration.ofMillis(1)) }
                if (fragment.isAdded) {
                    draw(root)
                } else {
                    // a screen that its flow moves on from at once (the payment authorization confirmation, a
                    // rating whose ride is not found): it was opened by the graph, and its entry is gone
                    check(tag != null && tag != type.simpleName && navHost.navController.currentBackStack.value.none { it.id == tag }) { "left without its flow moving on" }
                }
                idle()
                if (fragment.tag in navHost.navController.currentBackStack.value.map { it.id }) {
                    navHost.navController.popBackStack(navHost.navController.graph.id, true)
                } else {
                    manager.beginTransaction().remove(fragment).commitNow()
                }
                idle()
            }
            if (opened.isFailure) activities.remove(hostOf(type))
            when {
                injected == false -> "${type.simpleName}: not injected as it attached"
                opened.isFailure -> "${type.simpleName}: ${opened.exceptionOrNull()?.let { (it as? InvocationTargetException)?.cause ?: it }}"
                injected == null -> "${type.simpleName}: never attached"
                else -> null
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    /**
     * Opens the screen in the activity's nav host: where the activity's graph holds it, as the
     * graph's start (through its nested graphs) with the route's arguments; else placed in the nav
     * host directly, a sheet or dialog shown over it.
     */
    private fun place(type: Class<*>, navHost: NavHostFragment): Fragment {
        val controller = navHost.navController
        val graph = runCatching { controller.graph }.getOrNull()?.let {
            val resources = navHost.resources
            controller.navInflater.inflate(resources.getIdentifier(resources.getResourceEntryName(it.id), "navigation", navHost.requireContext().packageName))
        }
        val path = graph?.pathTo(type.name)
        if (graph != null && path != null) {
            path.fold(graph) { parent, node -> parent.setStartDestination(node.id).let { node as? NavGraph ?: parent } }
            controller.popBackStack(controller.graph.id, true)
            controller.setGraph(graph, routeArguments)
            if (controller.currentBackStackEntry == null) controller.navigate(graph.id, routeArguments)
            navHost.childFragmentManager.executePendingTransactions()
            return navHost.childFragmentManager.fragments.last { it.javaClass == type }
        }
        val fragment = type.getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = routeArguments
        if (fragment is BottomSheetDialogFragment || type.simpleName.endsWith("DialogFragment")) {
            (fragment as DialogFragment).showNow(navHost.childFragmentManager, type.simpleName)
        } else {
            navHost.childFragmentManager.beginTransaction().add(navHost.id, fragment).commitNow()
        }
        return fragment
    }

    /** The graphs and destination that lead from this graph to the screen of [className]. */
    private fun NavGraph.pathTo(className: String): List<NavDestination>? = firstNotNullOfOrNull { node ->
        when {
            node is NavGraph -> node.pathTo(className)?.let { listOf(node) + it }
            (node as? FragmentNavigator.Destination)?.className == className -> listOf(node)
            (node as? DialogFragmentNavigator.Destination)?.className == className -> listOf(node)
            else -> null
        }
    }

    /**
     * The activity as its route starts it (the add-favourite flow is asked for a favourite type, the edit-card flow for a card),
     * once its flow has placed its first screen, which would replace a screen placed before it.
     */
    private fun open(type: Class<out FragmentActivity>): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        if (type == AddFavouriteFlowActivity::class.java) {
            intent.putExtra("EXTRA_NAVIGATION_PARAMS", Effect.CreateFavourite(DomainFavouriteType.HOME))
        }
        if (type == EditCardFlowActivity::class.java) intent.putExtra("EXTRA_NAVIGATION_PARAMS", Effect.EditCard("pm-1"))
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        repeat(40) {
            if (navHost.navController.currentDestination == null) Thread.sleep(50).also { idle() }
        }
        navHost.childFragmentManager.executePendingTransactions()
        return activity
    }

    private fun idle(time: Duration = Duration.ofMillis(100)) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun draw(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        val height = root.measuredHeight.coerceAtLeast(1)
        root.layout(0, 0, 1080, height)
        root.draw(Canvas(Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888)))
    }

    /** The arguments the screens' routes hand over, by name: each screen reads its own. */
    private val routeArguments = DomainAddress(description = "1 Main Street, Montreal").let { address ->
        val card = DomainCard("pm-1", last4 = "4242", expMonth = 12, expYear = 2030)
        bundleOf(
            "bookingId" to "booking-1", "fleetId" to "fleet-1", "viaId" to "via-1",
            "id" to card.id, "paymentMethodId" to card.id, "card" to card, "cardInfo" to card,
            "favouriteType" to DomainFavouriteType.HOME, "favouriteAddress" to address,
            "favourite" to DomainFavourite("favourite-1", "Home", address, DomainFavouriteType.HOME),
            "pairingInfo" to DomainPairingInfo("street-ride-1", "fleet-1"),
            "pricing" to DomainBookingPricing(fare = 12.5, totalPrice = 12.5),
            "pairingIntentId" to "pairing-1",
            "authorizationPaymentMethodId" to card.id, "authorizationClientSecret" to "secret-1",
        )
    }

    /** The activity whose nav host a screen opens in: its flow's activity, else the booking one. */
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
