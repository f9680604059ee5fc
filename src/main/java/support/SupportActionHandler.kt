/*
 * Carries out support screen actions: it launches navigation flows by key, opens URLs and dials a
 * phone number. Flows start through three routes: FlowLauncher directly, the launcher held by
 * FlowEventLogger, and the service held by ServiceHolder. Only the two held launches catch
 * FlowUnavailableException and log it. The direct FlowLauncher calls have no catch, so their
 * exceptions reach the caller.
 */
package support

import android.content.Context
import android.os.Bundle
import app.logging.Logging
import app.util.FlowKeys
import com.apcurium.MK.ACTaxi.R
import navigation.FlowUnavailableException
import flow.FlowEventLogger
import holder.ServiceHolder
import navigation.FlowLauncher
import coordinator.PhoneDialer
import navigation.UrlOpener
import app.logging.LogTag

class SupportActionHandler(
    private val context: Context,
    private val eventLogger: FlowLauncher,
    private val phoneLauncher: PhoneDialer,
    private val analyticsLogger: ServiceHolder,
    private val flowLogger: FlowEventLogger,
    private val urlOpener: UrlOpener
) : SupportActions {

    override fun sendFlowEvent() {
        val key = FlowKeys.braneVanRoute
        val extras = Bundle()
        // Starts the braneVanRoute flow with an empty Bundle. If that flow is unavailable, the
        // error is logged under the logger's tag and the call returns normally.
        try {
            flowLogger.launcher.launch(key, extras)
        } catch (exception: FlowUnavailableException) {
            Logging.facade.error(LogTag.of(flowLogger), "Flow unavailable", exception)
        }
    }

    override fun openUrl(url: String) {
        urlOpener.open(url)
    }

    override fun logAppEvent() {
        // Launches the profile route with no extras.
        eventLogger.launch(FlowKeys.profileRoute, null)
    }

    override fun logAnalyticsEvent() {
        try {
            // Opens the manage favourites flow; if the flow is unavailable, the error is logged
            // instead of thrown.
            analyticsLogger.service.launch(FlowKeys.manageFavouritesRoute, null)
        } catch (exception: FlowUnavailableException) {
            Logging.facade.error(LogTag.of(analyticsLogger), "Flow unavailable", exception)
        }
    }

    override fun logCallEvent() {
        eventLogger.launch(FlowKeys.managePaymentMethodsRoute, null)
    }

    override fun logRideEvent() {
        eventLogger.launch(FlowKeys.questionsRoute, null)
    }

    override fun logBookingEvent() {
        eventLogger.launch(FlowKeys.tipsRoute, null)
    }

    override fun logPaymentEvent() {
        eventLogger.launch(FlowKeys.aboutRoute, null)
    }

    override fun logHelpEvent() {
        eventLogger.launch(FlowKeys.historyRoute, null)
    }

    override fun dialSupportPhone() {
        // Reads the number from a string resource at call time and hands it to the dialer.
        val phoneNumber = context.getString(R.string.support_phone_number)
        phoneLauncher.dial(phoneNumber)
    }
}
