/*
 * Declares a synchronous lookup of push installation state, reported as a Status.
 */
package app.push

import state.Status

interface PushInstallationSource {
    fun getInstallation(): Status
}
