/*
 * Drives the favourites screens through their Compose semantics under Robolectric, then checks
 * each change against the favourites list the backend returns from favourites(). Each test opens a
 * session first, seeds any favourite it needs with a POST, and opens a flow activity through
 * Screens. Most steps wait on screens.shown or screens.until before acting, so each click lands on
 * the screen the previous step led to. pickAddress and save hold the two steps the tests repeat:
 * the address search, and the wait for an enabled Save. JUnit builds a new instance for each test,
 * so each test gets its own session and Screens.
 */
package app.favourites

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.domain.Effect
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.Screens
import testing.SignedIn

/**
 * The favourites screens, signed in, against the backend stand-in: the manage flow
 * (ManageFavouritesFlowActivity) lists its favourites, adds one (an address searched, then named),
 * renames one and changes its address, refuses an empty name, deletes one, and saves home's new
 * address (home's name can't be edited); booking's add route (AddFavouriteFlowActivity with the
 * type to create) saves work.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class, qualifiers = "h900dp")
class FavouritesScreenTest {

    /**
     * The empty rule launches no activity; screens.open starts each one, and the rule then finds
     * the Compose content it hosts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Runs at construction, once per test instance; its backend is the one handed to Screens on
     * the next line.
     */
    private val stand = SignedIn.start()
    private val screens = Screens(compose, stand.backend)

    @After
    fun stop() {
        // Screens is built on stand.backend, so it is closed before the session is stopped.
        screens.close()
        stand.stop()
    }

    /**
     * The reply is compared as text, so the assertions below depend on the backend's exact JSON
     * spelling, such as "name":"Pool" with no spaces.
     */
    private fun favourites() = screens.call("GET", "v1/favorites/me")

    /** Types [text] in the address search and picks the suggestion that holds [street]. */
    private fun pickAddress(text: String, street: String) {
        // Waiting for the search screen first keeps the text replacement off a field left from the
        // previous screen; onNode also needs exactly one text field to be present.
        screens.shown("Search for an address")
        compose.onNode(hasSetTextAction()).performTextReplacement(text)
        // The suggestion holds more than the street: "1380 Museum Avenue" matches "Fine Arts
        // Museum, 1380 Museum Avenue", which is the address that is stored afterwards.
        screens.shown(street, substring = true)
        compose.onNodeWithText(street, substring = true).performClick()
    }

    /** Saves once the save action has been enabled. */
    private fun save() {
        // assertIsEnabled throws while Save is disabled or missing; runCatching turns that into
        // false, so until keeps polling.
        screens.until { runCatching { compose.onNodeWithText("Save").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("Save").performClick()
    }

    @Test
    fun aFavouriteIsListedRenamedMovedThenDeletedAndAnEmptyNameIsRefused() {
        stand.session()
        screens.call("POST", "v1/favorites", "{\"type\":\"CUSTOM\",\"name\":\"Gym\",\"address\":\"City Hall, 275 Main Street\",\"latitude\":45.4987,\"longitude\":-73.5653}")
        // Kept so that the end of the test can check whether the flow has finished.
        val manage = screens.open(ManageFavouritesFlowActivity::class.java)
        screens.shown("Gym")
        screens.shown("City Hall, 275 Main Street")
        screens.save(manage, "favourites")
        compose.onNodeWithText("Gym", substring = true).performClick()
        screens.shown("Edit favourite")

        // An empty name shows the 30-character message and disables Save; both are checked before
        // the address is changed.
        compose.onNode(hasSetTextAction()).performTextReplacement("")
        screens.shown("The name can have at most 30 characters")
        compose.onNodeWithText("Save").assertIsNotEnabled()
        // Tapping the address leaves the edit screen for the address search.
        compose.onNodeWithText("City Hall, 275 Main Street").performClick()
        pickAddress("Fine Arts", "1380 Museum Avenue")
        // back on the edit screen, whose name field holds the name again
        screens.until { compose.onAllNodes(hasSetTextAction() and hasText("Gym")).fetchSemanticsNodes().isNotEmpty() }
        // Matching the field that holds "Gym" picks the name field.
        compose.onNode(hasSetTextAction() and hasText("Gym")).performTextReplacement("Pool")
        save()
        screens.shown("Pool")
        screens.shown("Fine Arts Museum, 1380 Museum Avenue")
        // One read of the list checks the new name and the new address together.
        assertTrue(favourites().let { it.contains("\"name\":\"Pool\"") && it.contains("\"address\":\"Fine Arts Museum, 1380 Museum Avenue\"") })

        compose.onNodeWithText("Pool", substring = true).performClick()
        screens.shown("Edit favourite")
        // Delete asks for confirmation in an AlertDialog; the wait lets it show before its
        // positive button is pressed.
        compose.onNodeWithText("Delete").performClick()
        screens.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // deleting closes the flow (its dismiss)
        screens.until { manage.isFinishing }
        // An exact match, so the deleted favourite must be gone and no other field may be in the
        // reply.
        assertEquals("{\"customs\":[]}", favourites())
    }

    @Test
    fun aFavouriteIsAddedFromTheManageFlow() {
        stand.session()
        val manage = screens.open(ManageFavouritesFlowActivity::class.java)
        screens.shown("Add favourite")
        compose.onNodeWithText("Add favourite").performClick()
        pickAddress("Old Port", "40 Harbour Street")
        // After the address is picked, the flow moves on to a naming step, whose field is the only
        // text field on screen.
        screens.shown("Name")
        compose.onNode(hasSetTextAction()).performTextReplacement("Market")
        screens.save(manage, "favourite-confirm")
        save()
        // The save completes asynchronously, so the backend is polled until the name appears.
        screens.until { favourites().contains("\"name\":\"Market\"") }
        assertTrue(favourites().contains("\"address\":\"Old Port Market, 40 Harbour Street\""))
    }

    @Test
    fun workIsAddedFromBookingsAddRoute() {
        stand.session()
        // The type to create travels as a parcelable Effect under EXTRA_NAVIGATION_PARAMS; for
        // WORK the title reads "Add work", and Save follows the address with no naming step.
        val add = screens.open(AddFavouriteFlowActivity::class.java, Bundle().apply { putParcelable("EXTRA_NAVIGATION_PARAMS", Effect.CreateFavourite(DomainFavouriteType.WORK)) })
        screens.shown("Add work")
        pickAddress("Central Station", "1 Station Square")
        save()
        // Saving closes the add flow.
        screens.until { add.isFinishing }
        assertTrue(favourites().let { it.contains("\"type\":\"WORK\"") && it.contains("\"address\":\"Central Station, 1 Station Square\"") })
    }

    @Test
    fun homesNewAddressIsSaved() {
        stand.session()
        screens.call("POST", "v1/favorites", "{\"type\":\"HOME\",\"name\":\"Home\",\"address\":\"City Hall, 275 Main Street\",\"latitude\":45.4987,\"longitude\":-73.5653}")
        screens.open(ManageFavouritesFlowActivity::class.java)
        screens.shown("City Hall, 275 Main Street")
        // The first tap on the address in the list opens home's edit screen; the second tap, on
        // the same text there, opens the address search.
        compose.onNodeWithText("City Hall, 275 Main Street").performClick()
        screens.shown("Edit home")
        compose.onNodeWithText("City Hall, 275 Main Street").performClick()
        pickAddress("Fine Arts", "1380 Museum Avenue")
        // back on its edit screen, the new address alone turns Save on
        save()
        screens.until { favourites().contains("\"address\":\"Fine Arts Museum, 1380 Museum Avenue\"") }
        // The favourite keeps its HOME type after the move.
        assertTrue(favourites().contains("\"type\":\"HOME\""))
        screens.shown("Fine Arts Museum, 1380 Museum Avenue")
    }
}
