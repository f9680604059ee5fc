/*
 * Application entry point that, once Hilt has injected its dependencies, registers an activity
 * lifecycle tracker, starts feature initializers in a main-thread coroutine and creates a second,
 * named Firebase app from string resources. The Firebase setup runs synchronously inside onCreate,
 * while the launched initializers start only after onCreate returns, because Dispatchers.Main
 * posts the block to the main looper.
 */
package com.belronex.passengerapp

import android.app.Application
import com.apcurium.MK.ACTaxi.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleTracker
import app.push.PushInstallationSource
import app.init.ApplicationHolder
import app.init.FeatureInitializer

@HiltAndroidApp
class PassengerAppApplication : Hilt_PassengerAppApplication() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException, and
     * it is never cancelled.
     */
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var initializeCrashReportingUseCase: FeatureInitializer

    @Inject
    lateinit var initializeDatadogUseCase: FeatureInitializer

    @Inject
    lateinit var initializeFirebaseClientConfigUseCase: ApplicationHolder

    @Inject
    lateinit var initializeNotificationsUseCase: PushInstallationSource

    @Inject
    lateinit var initializeMapUseCase: FeatureInitializer

    @Inject
    lateinit var contextProvider: ActivityLifecycleTracker

    override fun onCreate() {
        // Hilt fills the @Inject fields during this call, so none of them may be read before it.
        super.onCreate()
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // Registered before any activity starts, so the tracker receives the first activity's
        // callbacks.
        registerActivityLifecycleCallbacks(contextProvider)
        // The four calls run in sequence, and one that throws skips the rest of the block, while
        // SupervisorJob keeps the scope itself alive.
        coroutineScope.launch {
            initializeCrashReportingUseCase.init()
            initializeDatadogUseCase.init()
            initializeNotificationsUseCase.getInstallation()
            initializeMapUseCase.init()
        }
        // Separate, named Firebase app for the client project, with data collection turned off
        val application: Application = initializeFirebaseClientConfigUseCase.application
        val options = FirebaseOptions.Builder()
            .setProjectId(application.getString(R.string.firebase_client_project_id))
            .setApiKey(application.getString(R.string.firebase_client_api_key))
            .setApplicationId(application.getString(R.string.firebase_client_application_id))
            .setDatabaseUrl(application.getString(R.string.firebase_client_database_url))
            .setStorageBucket(application.getString(R.string.firebase_client_storage_bucket))
            .build()
        // Initializing an app name that is already registered throws, so this may run only once
        // per process.
        FirebaseApp.initializeApp(application, options, "FIREBASE_CLIENT_INSTANCE_NAME")
            .setDataCollectionDefaultEnabled(false)
    }
}
