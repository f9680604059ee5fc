/*
 * Reads the user's profile without forcing a reload and returns its name.
 */
package app.username

import app.error.AppError
import app.profile.ProfileRepository
import app.profile.ProfileRepositoryImpl
import state.Result

class FetchUserFullNameUseCaseImpl constructor(
  userRepository: ProfileRepositoryImpl,
) : FetchUserFullNameUseCase {

  private val userRepository: ProfileRepository = userRepository

  /**
   * Any repository failure is replaced by a fixed message, so the underlying error is dropped.
   */
  override suspend fun fetchUserName(): Result<String> = when (val result = userRepository.getProfile(shouldReload = false)) {
    is Result.Success -> Result.Success(result.data.name())
    is Result.Failure -> Result.Failure(AppError("Failed to fetch user name"))
  }

}
