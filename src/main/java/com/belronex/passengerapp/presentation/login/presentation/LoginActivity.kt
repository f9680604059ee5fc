package com.belronex.passengerapp.presentation.login.presentation

import app.login.BaseLoginActivity
import loginviewmodel.LoginViewModel

/**
 * Hosts the sign-in flow, which the launcher opens as the root of a new task; the activity
 * component hands it the factory of its [LoginViewModel].
 */
class LoginActivity : BaseLoginActivity<LoginViewModel>()
