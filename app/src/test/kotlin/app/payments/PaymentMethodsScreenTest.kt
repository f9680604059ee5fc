package app.payments

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.domain.Effect
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.payments.presentation.EditCardFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BillingStandIn
import testing.CardProcessor
import testing.Screens
import testing.SignedIn

/**
 * The payment methods, signed in: the list (ManagePaymentMethodsFlowActivity, as its route opens
 * it) shows the card stored at the stand-in, and the card's actions delete it there once
 * confirmed; the edit-card route (EditCardFlowActivity with the card's id) shows the stored card
 * and refuses a CVC that fails validation before anything is saved; the card re-validation screen
 * of a delivery order, opened by its route's action with a stored card's id, shows that card and
 * checks its CVC.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class, qualifiers = "h900dp")
class PaymentMethodsScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val stand = SignedIn.start()
    private val screens = Screens(compose, stand.backend)

    @After
    fun stop() {
        screens.close()
        stand.stop()
        CardProcessor.reset()
    }

    /** A form posted to the card processor's stand-in, as the card processor's SDK posts it. */
    private fun processor(path: String, form: String): String {
        val connection = URL(stand.backend.billing().apiBase() + path).openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", "Bearer " + BillingStandIn.PUBLISHABLE_KEY)
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    /** A card stored at the stand-in the way the add-card screen stores one; its id. */
    private fun storeCard(): String {
        val card = Regex("\"id\"\\s*:\\s*\"(pm_[^\"]+)\"").find(processor("/v1/payment_methods",
            "type=card&card[number]=4242424242424242&card[exp_month]=8&card[exp_year]=2099&card[cvc]=123"))!!.groupValues[1]
        val secret = Regex("\"secret\":\"([^\"]+)\"").find(screens.call("POST", "v1/payment/methods", "{\"paymentProviderName\":\"stripe\"}"))!!.groupValues[1]
        processor("/v1/setup_intents/${secret.substringBefore("_secret_")}/confirm", "client_secret=$secret&payment_method=$card")
        screens.call("POST", "v1/payment/methods/$card", "{\"paymentProviderName\":\"stripe\"}")
        return card
    }

    private fun openActions() =
        compose.onNodeWithContentDescription("VISA card ending in", substring = true).onChildren().filterToOne(hasClickAction()).performClick()

    @Test
    fun theStoredCardIsListedAndDeletedAtTheStandIn() {
        CardProcessor.pointAt(stand.backend.billing())
        stand.session()
        storeCard()
        val list = screens.open(ManagePaymentMethodsFlowActivity::class.java)
        screens.shown("Card ending in 4242")
        screens.save(list, "payment-methods")

        openActions()
        screens.shown("Delete")
        compose.onNodeWithText("Delete").performClick()
        screens.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.until { compose.onAllNodes(hasText("Card ending in 4242")).fetchSemanticsNodes().isEmpty() }
        assertEquals("[]", screens.call("GET", "v2/payment/methods/me"))
    }

    @Test
    fun theEditCardRouteShowsTheStoredCardAndRefusesAnInvalidCvc() {
        CardProcessor.pointAt(stand.backend.billing())
        stand.session()
        val card = storeCard()
        val edit = screens.open(EditCardFlowActivity::class.java, Bundle().apply { putParcelable("EXTRA_NAVIGATION_PARAMS", Effect.EditCard(card)) })
        screens.shown("**** **** **** 4242")
        screens.shown("08/99")
        screens.save(edit, "edit-card")
        compose.onNodeWithText("CVC").performTextReplacement("1")
        compose.onNodeWithText("Save").performClick()
        screens.shown("Enter a valid CVC")
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(edit.isFinishing)
    }

    @Test
    fun theDeliveryCardRevalidationRouteShowsTheStoredCardAndChecksItsCvc() {
        CardProcessor.pointAt(stand.backend.billing())
        val session = stand.session()
        val card = storeCard()
        val booking = screens.open(BookingActivity::class.java, session.extras)
        val nav = Navigation.findNavController(booking, R.id.activity_booking_nav_host)
        screens.until { !booking.viewModel.isInitializing.get() }
        // the delivery order's (the booking's and the paired ride's open from the stand-in's answer:
        // BookingScreenTest, PairAndPayTest)
        nav.navigate(R.id.nav_graph_delivery_action_order_form)
        nav.navigate(R.id.nav_graph_delivery_action_edit_card_payment_validation, bundleOf("id" to card))
        // a stored card's form asks for its CVC once loaded
        screens.shown("Please check this field")
        screens.checkCvc("08/99")
    }
}
