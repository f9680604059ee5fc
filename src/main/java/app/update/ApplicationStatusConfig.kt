package app.update

/**
 * The application status source as the status use cases take it; the app's wiring binds the
 * configured source.
 */
interface ApplicationStatusConfig : AppUpdateStatusSource
