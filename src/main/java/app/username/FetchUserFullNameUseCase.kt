/*
 * Contract for fetching the user's full name as a Result.
 */
package app.username

import state.Result

interface FetchUserFullNameUseCase {
  suspend fun fetchUserName(): Result<String>
}
