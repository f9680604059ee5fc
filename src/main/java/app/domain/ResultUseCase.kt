package app.domain

import state.Result

/**
 * A use case that takes no input and answers with a [Result].
 */
interface ResultUseCase<T> {
    suspend fun execute(): Result<T>
}
