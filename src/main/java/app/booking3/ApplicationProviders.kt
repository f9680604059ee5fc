package app.booking3

import android.app.Application
import app.di.LocationModule
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory

/**
 * Application-level providers that the fragment component reads through the application
 * component.
 */
object ApplicationProviders {
    /**
     * The one Application of the process, taken from the context module the application component
     * was built with; it fails rather than return null.
     */
    @JvmStatic
    fun provideApplication(applicationContextModule: ApplicationContextModule): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)

    /**
     * The booking screens format a booking's dates with the shared formatting utilities.
     */
    @JvmStatic
    fun provideDistanceFormatter(locationModule: LocationModule): BookingsFormatter = UiUtils
}
