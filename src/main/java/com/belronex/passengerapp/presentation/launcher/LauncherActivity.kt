package com.belronex.passengerapp.presentation.launcher

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.launcher.BaseLauncherActivity
import app.launcher.LauncherViewModel
import app.navigation5.LauncherFlowCoordinator
import app.navigation5.StoreUrlRunnable
import kotlinx.coroutines.launch

/**
 * The app's entry: it draws nothing of its own. It checks this version first: a version that is no
 * longer supported stops at the deprecation notice, whose update opens the store. Otherwise it has
 * its view model open the flow a launch routes to, and finishes so that back does not return to it.
 */
class LauncherActivity : BaseLauncherActivity<LauncherViewModel>() {

    /** The version check and the actions of the deprecation notice. */
    lateinit var launcherFlow: LauncherFlowCoordinator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val notice = launcherFlow.checkVersion()
            if (notice != null) {
                StoreUrlRunnable(this@LauncherActivity, launcherFlow, notice.storeUrl).run()
            } else {
                // A link that opened the app (a notification's tap carries it as the intent's data).
                viewModel.start(openedByDeepLink = intent?.data != null)
                finish()
            }
        }
    }
}
