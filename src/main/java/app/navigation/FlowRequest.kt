package app.navigation

/**
 * Names the activity that opens a flow, by fully qualified class name, and how it joins the task:
 * [clearTask] drops the activities above an existing instance of it, [makeTaskTheRoot] starts it
 * in a fresh task of which it is the root.
 */
data class FlowRequest(
    val clazz: String,
    val clearTask: Boolean = false,
    val makeTaskTheRoot: Boolean = false
)
