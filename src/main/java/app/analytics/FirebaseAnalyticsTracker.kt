/*
 * Turns an AnalyticsEvent into a Firebase Analytics event. Fixed keys for source, action, screen
 * and error go into a Bundle first. Each non-null param is then copied with the put method
 * matching its runtime type. The bundle is logged for debugging and sent under the action name.
 * identifyUser sets the Firebase user ID from the draft's id.
 */
package app.analytics

import android.os.Bundle
import app.logging.Logger
import app.logging.LogTag
import profile.EmailDraft
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) :
    AnalyticsTracker {
    override fun track(analyticsEvent: AnalyticsEvent) {
        val bundle = Bundle()
        bundle.putString("source", "frontend")
        bundle.putString("action_name", analyticsEvent.actionName)
        // screen_name and error_code are put even when null, unlike params.
        bundle.putString("screen_name", analyticsEvent.screenName)
        bundle.putString("error_code", analyticsEvent.errorCode)
        // Params are copied after the fixed keys, so a param whose key is "source" would replace
        // that value.
        analyticsEvent.params?.values?.forEach { entry ->
            when (entry.value) {
                // Null values are skipped; values of any type not listed here, such as Float,
                // match no branch and are dropped too.
                null -> return@forEach
                is Int -> bundle.putInt(entry.key, entry.value as Int)
                is IntArray -> bundle.putIntArray(entry.key, entry.value as IntArray)
                is Long -> bundle.putLong(entry.key, entry.value as Long)
                is LongArray -> bundle.putLongArray(entry.key, entry.value as LongArray)
                is Double -> bundle.putDouble(entry.key, entry.value as Double)
                is DoubleArray -> bundle.putDoubleArray(entry.key, entry.value as DoubleArray)
                is Boolean -> bundle.putBoolean(entry.key, entry.value as Boolean)
                is BooleanArray -> bundle.putBooleanArray(entry.key, entry.value as BooleanArray)
                is String -> bundle.putString(entry.key, entry.value as String)
            }
        }

        Logger.LoggerShortcuts.debug("FIREBASE : " + LogTag.of(analyticsEvent), bundle.toString())
        firebaseAnalytics.logEvent(analyticsEvent.actionName, bundle)
    }

    override fun identifyUser(emailDraft: EmailDraft?) {
        // A null draft passes null as the user ID.
        firebaseAnalytics.setUserId(emailDraft?.id)
    }
}
