package com.belronex.passengerapp.presentation.login.presentation

import android.content.Intent
import android.os.Bundle
import app.login.BaseLoginActivity
import loginviewmodel.LoginViewModel

/**
 * Hosts the sign-in flow, which the launcher opens as the root of a new task; the activity
 * component hands it the factory of its [LoginViewModel]. It draws nothing of its own: the sign-in
 * page opens over it, and its answer comes back here.
 */
class LoginActivity : BaseLoginActivity<LoginViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start()
    }

    @Deprecated("The sign-in page is started for a result by the auth data source.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, data)
    }
}
