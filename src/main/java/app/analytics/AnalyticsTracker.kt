/*
 * Contract for sending analytics events and setting the current user identity.
 */
package app.analytics

import profile.EmailDraft

interface AnalyticsTracker {
    fun track(analyticsEvent: AnalyticsEvent)

    fun identifyUser(emailDraft: EmailDraft?)
}
