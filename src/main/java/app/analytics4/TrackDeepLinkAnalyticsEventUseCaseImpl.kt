/*
 * Attaches the pending deep link's host, path and escaped query to an analytics event as
 * FlowParams before tracking it. When the deep link source gives no URI, the event is still
 * tracked with its params unchanged.
 */
package app.analytics4

import android.net.Uri
import android.text.TextUtils
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.FlowParams
import app.deeplink.DeepLinkSource
import app.deeplink.DeepLinkSourceImpl
import state.Result

/**
 * Handles Deep link tracking logic and maps the domain models to required analytic models.
 */
internal class TrackDeepLinkAnalyticsEventUseCaseImpl(
    deepLinkSource: DeepLinkSourceImpl,
    private val tracker: AnalyticsTracker
) :
    TrackAnalyticsEventUseCase {

    /**
     * Held as the interface type, so only DeepLinkSource members are used here.
     */
    private val deepLinkSource: DeepLinkSource = deepLinkSource

    override suspend fun track(event: AnalyticsEvent) {
        val deferredResultResult = deepLinkSource.getUri()
        if (deferredResultResult is Result.Success) {
            val deepLinkUri: Uri = deferredResultResult.data
            val host = deepLinkUri.host ?: ""
            // A URI without a host reports an empty flow name; segments are joined with slashes
            // and no leading one, so /a/b gives a/b.
            val path = deepLinkUri.pathSegments.joinToString("/")
            // The query is HTML-escaped, not decoded; for example a&b becomes a&amp;b.
            val utf8: String? = deepLinkUri.query?.let { TextUtils.htmlEncode(it) }

            val flowParams = FlowParams(
                flowName = host,
                path = path,
                parameters = utf8
            )
            event.params = flowParams
        }
        tracker.track(event)
    }
}
