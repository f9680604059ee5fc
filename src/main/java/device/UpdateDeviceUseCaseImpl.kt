package device

import app.error.AppError
import app.user.network.UserDataSource
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await
import state.Status

/**
 * Sends the Firebase installation id and the messaging token to the backend; a failure to read
 * the installation id is reported as an error without calling the backend.
 */
class UpdateDeviceUseCaseImpl(private val userDataSource: UserDataSource) : UpdateDeviceUseCase {

    override suspend fun updateDevice(token: String): Status {
        val body = try {
            RegisterDeviceRequestBody(
                installationId = FirebaseInstallations.getInstance().id.await(),
                deviceToken = token
            )
        } catch (e: Exception) {
            return Status.Error(AppError(e.message))
        }
        return userDataSource.registerDevice(body)
    }
}
