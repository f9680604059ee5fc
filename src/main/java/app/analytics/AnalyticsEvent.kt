/*
 * Base for analytics events: name, optional screen and error, params.
 */
package app.analytics

abstract class AnalyticsEvent(
    val actionName: String,
    val screenName: String? = null,
    val errorCode: String? = null,
    var params: EventParams? = null
)
