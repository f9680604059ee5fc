package loginnav

/**
 * Leaves the sign-in screen without signing in.
 */
class LoginBackRouter(private val loginNavigator: LoginNavigator) : () -> Unit {
    override fun invoke() {
        loginNavigator.back()
    }
}
