package location

import app.analytics.AnalyticsTracker

/**
 * What the flight number screens of a prebooking are given under this name: the analytics tracker
 * that the flight number view model reports its events to.
 */
typealias LocationProvider = AnalyticsTracker
