// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.api

/** One running instance of the SDK, handed to its features (crash reporting, logs, sessions). */
interface SdkCore
