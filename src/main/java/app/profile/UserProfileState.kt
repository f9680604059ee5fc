package app.profile

import androidx.navigation.NavController

/**
 * The user profile flow as its navigation tasks see it: the nav controller of the profile screens,
 * null when no profile screen is shown.
 */
interface UserProfileState {
    fun getNavController(): NavController?
}
