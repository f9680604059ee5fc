package app.analytics4

/**
 * The analytics tracker view models hold: the same use case as [TrackAnalyticsEventUseCase], so
 * it can be passed to `trackAsync`.
 */
typealias AnalyticsEventTracker = TrackAnalyticsEventUseCase
