package com.belronex.passengerapp.presentation.launcher

import android.content.Intent
import android.os.Bundle
import app.launcher.BaseLauncherActivity
import app.launcher.LauncherViewModel

/**
 * The app's entry: it draws nothing of its own, has its view model open the flow a launch routes
 * to, and finishes so that back does not return to it.
 */
class LauncherActivity : BaseLauncherActivity<LauncherViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start(openedByDeepLink = intent?.action == Intent.ACTION_VIEW && intent?.data != null)
        finish()
    }
}
