package appupdate.model

/**
 * The application's status as the status source reports it: whether the application is active,
 * and a message to show the user when [showMessage] is set.
 *
 * @param[isActive] Whether the application is in service.
 * @param[showMessage] Whether [message] is to be shown.
 * @param[message] The message for the user, if any.
 */
data class AppUpdateStatus(
    val isActive: Boolean,
    val showMessage: Boolean,
    val message: String?,
)
