/*
 * Contract for a suspending submission that yields a String on success or a failure.
 */
package passenger.resolve

import state.Result

interface PassengerMessageSubmitter {

    suspend fun submit(): Result<String>
}
