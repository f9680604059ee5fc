package com.belronex.passengerapp

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsTracker
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.configuration.ConfigurationRepository
import app.configuration.ConfigurationRepositoryImpl
import app.di.SentryConfigSupplier
import app.init.ApplicationHolder
import app.init.DatadogInitializer
import app.init.FeatureInitializer
import app.init.InitializeCrashReportingUseCase
import app.init.MapsFeatureInitializer
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.AppActivityLifecycleCallbacks
import app.notifications.PushNotificationHandler
import app.push.PushInstallationSource
import app.push.PushInstallationStore
import app.remotesettings.RemoteSettingsApi
import app.remotesettings.RemoteSettingsDataSourceImpl
import app.storage.PreferenceStorage
import app.telemetry2.SentryInitializer
import app.util.ApiCaller
import com.belronex.core.data.model.sentry.SentryConfig
import com.google.firebase.analytics.FirebaseAnalytics
import coverage.CoverageApi
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import javax.inject.Provider
import okhttp3.OkHttpClient
import remoteconfig.AndroidPaymentSettings
import remoteconfig.RemoteConfigurationDataSourceImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton graph of the application: the activity and fragment components read their shared
 * dependencies from here. Scoped members are held as providers that build their instance once, on
 * the first get; the create functions build a new instance on every call.
 */
class ApplicationComponent(
    val applicationContextModule: ApplicationContextModule
) {

    /**
     * One tracker for the whole process: the application registers it for the activity callbacks,
     * and every screen that asks for the current activity reads the same instance.
     */
    val contextProvider: Provider<ActivityLifecycleTracker> = scoped {
        AppActivityLifecycleCallbacks(application())
    }

    /**
     * Built once: the SDK configuration it reports comes from the installed package, which does not
     * change while the process runs.
     */
    val sentryConfig: Provider<SentryConfig> = scoped { createSentryConfig(application()) }

    /**
     * One HTTP client for the process, so every API shares its connection pool and threads.
     */
    val okHttpClient: Provider<OkHttpClient> = scoped { OkHttpClient() }

    /**
     * A new builder on each get, since each API client sets its base URL on the builder it gets;
     * all of them use the one HTTP client and read JSON bodies with Gson.
     */
    val retrofitBuilder: Provider<Retrofit.Builder> = Provider {
        Retrofit.Builder()
            .client(okHttpClient.get())
            .addConverterFactory(GsonConverterFactory.create())
    }

    val coverageNetworkClient: Provider<ApiCaller<CoverageApi>> = scoped {
        ApiCaller(CoverageApi::class.java, retrofitBuilder.get())
    }

    /**
     * One repository for the process: it keeps the remote settings it fetched, so every screen
     * reads the same configuration.
     */
    val configurationRepository: Provider<ConfigurationRepository> = scoped {
        val remoteSettingsApi = ApiCaller(RemoteSettingsApi::class.java, retrofitBuilder.get())
        ConfigurationRepositoryImpl(
            AndroidPaymentSettings(application()),
            RemoteConfigurationDataSourceImpl(RemoteSettingsDataSourceImpl(remoteSettingsApi))
        )
    }

    /**
     * The one analytics tracker of the process, reporting to Firebase Analytics.
     */
    val analyticsDataSource: Provider<AnalyticsTracker> = scoped {
        FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(application()))
    }

    /**
     * The app's default shared preferences, one store for the process.
     */
    val preferenceStorage: Provider<PreferenceStorage> = scoped {
        val application = application()
        PreferenceStorage(
            application.getSharedPreferences(
                application.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
        )
    }

    fun application(): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)

    fun createCrashReportingInitializer(): FeatureInitializer =
        InitializeCrashReportingUseCase(
            SentryInitializer(application(), SentryConfigSupplier(sentryConfig.get()))
        )

    fun createDatadogInitializer(): FeatureInitializer = DatadogInitializer(contextProvider.get())

    fun createMapInitializer(): FeatureInitializer = MapsFeatureInitializer(application())

    /**
     * Notification channels exist from API 26 on, so the handler sets up its channel only there.
     */
    fun createPushInstallationSource(): PushInstallationSource =
        PushInstallationStore(
            PushNotificationHandler(application()) {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            },
            preferenceStorage.get()
        )

    fun createApplicationHolder(): ApplicationHolder = ApplicationHolder(application())

    internal fun createAnalyticsRepository(): TrackEventDelegateUseCaseImpl =
        TrackEventDelegateUseCaseImpl(analyticsDataSource.get())

    companion object {
        @JvmStatic
        fun contextModuleOf(component: ApplicationComponent): ApplicationContextModule =
            component.applicationContextModule

        @JvmStatic
        fun contextProviderSourceOf(
            component: ApplicationComponent
        ): Provider<ActivityLifecycleTracker> = component.contextProvider

        @JvmStatic
        fun configurationRepositorySourceOf(
            component: ApplicationComponent
        ): Provider<ConfigurationRepository> = component.configurationRepository

        /**
         * The release, version code and environment of the installed package: a debuggable build
         * reports "debug", any other "release".
         */
        @JvmStatic
        fun createSentryConfig(application: Application): SentryConfig {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
            val flags = application.applicationInfo.flags
            val debuggable = flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            return SentryConfig(
                environment = if (debuggable) "debug" else "release",
                humanReadableId = application.packageName,
                productVersion = packageInfo.versionName ?: versionCode.toString(),
                clientVersion = versionCode.toString()
            )
        }

        /**
         * Wraps [create] so that it runs on the first get only; every later get returns that
         * instance.
         */
        private fun <T> scoped(create: () -> T): Provider<T> {
            val instance by lazy(create)
            return Provider { instance }
        }
    }
}
