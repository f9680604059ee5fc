// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.api.context

/** The SDK's state (site, service, user, network, ...) at the time an event is written. */
class DatadogContext
