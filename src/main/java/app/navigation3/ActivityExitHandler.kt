/*
 * Coordinator contract with two more operations: closeAllScreens and the suspending invokeAction.
 */
package app.navigation3

import coordinator.Coordinator

interface ActivityExitHandler: Coordinator {
    fun closeAllScreens()

    suspend fun invokeAction()
}
