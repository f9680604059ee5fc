package ui.tracking

/**
 * Something that follows the app's views as they show and load; a view timing observer is one.
 * The app asks nothing of a tracker itself.
 */
interface Tracker
