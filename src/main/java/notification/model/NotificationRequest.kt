package notification.model

/**
 * One push message to show as a notification: [tag] groups messages that replace each other,
 * [data] carries the message's identifiers, [color] is a colour string for the notification,
 * [timeout] is in milliseconds, and [url] is opened as the tap's data when present. The [title]
 * is the message's own, read from its data before the data is cut down to the identifiers.
 */
data class NotificationRequest(
    val tag: String?,
    val text: String?,
    var data: Map<String, String>?,
    val color: String?,
    val timeout: Int?,
    val url: String?,
    val title: String? = data?.get("title"),
)
