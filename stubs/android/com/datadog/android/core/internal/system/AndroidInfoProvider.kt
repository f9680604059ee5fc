// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.core.internal.system

/** The device and OS facts the SDK's uploads are described with. */
interface AndroidInfoProvider
