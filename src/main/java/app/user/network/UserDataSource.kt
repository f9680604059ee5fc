/*
 * Declares the suspend contract for user account operations. Write-style calls report only a
 * Status, the profile fetch returns a Result carrying the User, and clear is synchronous.
 */
package app.user.network

import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import state.Result
import state.Status

interface UserDataSource {

    suspend fun registerDevice(body: RegisterDeviceRequestBody): Status
    suspend fun getUserProfile(): Result<User>
    suspend fun verifyUserEmail(body: VerifyEmailRequestBody): Status
    suspend fun deleteUserAccount(): Status
    suspend fun updateUserProfile(userId: String?, user: User): Status
    fun clear(): Status
}
