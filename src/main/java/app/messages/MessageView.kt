/*
 * A coordinator that can also display a plain text message.
 */
package app.messages

import coordinator.Coordinator

interface MessageView : Coordinator {
    fun showMessage(message: String)
}
