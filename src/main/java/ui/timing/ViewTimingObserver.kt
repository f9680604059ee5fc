/*
 * Marker type for view timing observers that adds nothing to Tracker.
 */
package ui.timing

import ui.tracking.Tracker

interface ViewTimingObserver : Tracker
