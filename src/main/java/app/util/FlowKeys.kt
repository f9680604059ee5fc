/*
 * Holds fixed navigation requests that callers share instead of building FlowRequest values
 * themselves. Each request names a target activity class. Most set only that class; the booking,
 * onboarding-exit and login variants also set clearTask or makeTaskTheRoot. Several entries target
 * the same activity and differ only in these flags, or not at all.
 */
package app.util

import app.navigation.FlowRequest
import com.belronex.passengerapp.presentation.coupon.presentation.BraneVanFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.belronex.passengerapp.presentation.menu.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.EditCardFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity

/**
 * As a Kotlin object, its requests are built once, on first access, and the same instances are
 * handed to every caller.
 */
object FlowKeys {
    /**
     * Same target as bookingRoute, but it also sets clearTask and makeTaskTheRoot; exitOnboarding
     * below carries the same two flags.
     */
    val bookingRouteRoot = FlowRequest(
        clazz = com.belronex.passengerapp.presentation.booking.BookingActivity::class.java.name,
        clearTask = true, makeTaskTheRoot = true
    )
    /**
     * bookingRoute and bookingRouteAlt are built identically, with only the class set.
     */
    val bookingRoute = FlowRequest(
        clazz = com.belronex.passengerapp.presentation.booking.BookingActivity::class.java.name
    )
    val bookingRouteAlt = FlowRequest(
        clazz = com.belronex.passengerapp.presentation.booking.BookingActivity::class.java.name
    )

    val profileRoute = FlowRequest(
        clazz = ProfileActivity::class.java.name
    )
    val managePaymentMethodsRoute = FlowRequest(
        clazz = ManagePaymentMethodsFlowActivity::class.java.name
    )
    val addCardRoute = FlowRequest(
        clazz = AddCardFlowActivity::class.java.name
    )
    val editCardRoute = FlowRequest(
        clazz = EditCardFlowActivity::class.java.name
    )
    /**
     * receiptFlow below targets the same history activity with the same defaults.
     */
    val historyRoute = FlowRequest(
        clazz = HistoryActivity::class.java.name
    )
    /**
     * The payment history, where the receipt of a paid ride (and of its tip) is read: the tip
     * screen's thanks stage opens it.
     */
    val receiptFlow = FlowRequest(
        clazz = HistoryActivity::class.java.name
    )
    /**
     * Sets makeTaskTheRoot to false explicitly and leaves clearTask at its default.
     */
    val loginRoute = FlowRequest(
        clazz = LoginActivity::class.java.name,
        makeTaskTheRoot = false
    )
    /**
     * Sets makeTaskTheRoot to true but, unlike bookingRouteRoot, leaves clearTask at its default.
     */
    val loginRouteRoot = FlowRequest(
        clazz = LoginActivity::class.java.name,
        makeTaskTheRoot = true
    )
    val onboardingRoute = FlowRequest(
        clazz = OnboardingActivity::class.java.name
    )
    val aboutRoute = FlowRequest(
        clazz = AboutActivity::class.java.name
    )
    val tipsRoute = FlowRequest(
        clazz = TipsActivity::class.java.name
    )
    val manageFavouritesRoute = FlowRequest(
        clazz = ManageFavouritesFlowActivity::class.java.name
    )
    val addFavouriteRoute = FlowRequest(
        clazz = AddFavouriteFlowActivity::class.java.name
    )
    val settingsRoute = FlowRequest(
        clazz = SettingsActivity::class.java.name
    )
    val braneVanRoute = FlowRequest(
        clazz = BraneVanFlowActivity::class.java.name
    )
    val questionsRoute = FlowRequest(
        clazz = QuestionsFlowActivity::class.java.name
    )

    /**
     * Leaving onboarding: the booking screen becomes the task's root, so back does not return to
     * the onboarding steps.
     */
    val exitOnboarding = FlowRequest(
        clazz = com.belronex.passengerapp.presentation.booking.BookingActivity::class.java.name,
        clearTask = true, makeTaskTheRoot = true
    )
}
