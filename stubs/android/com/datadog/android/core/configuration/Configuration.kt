// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.core.configuration

/** The SDK's configuration (site, upload frequency, batch size, ...) its features are set up with. */
class Configuration
