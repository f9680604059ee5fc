package app.domain

import state.Result

/**
 * A use case that takes no input and answers with a [Result].
 */
interface ResultUseCase<T> {
    suspend fun execute(): Result<T>

    /** Replaces the value that later [execute] calls answer with. */
    suspend fun update(value: T)
}
