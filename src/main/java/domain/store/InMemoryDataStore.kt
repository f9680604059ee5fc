package domain.store

import app.error.AppError
import state.Result
import state.Status

/**
 * Keeps one value in memory for as long as the store lives; loading before anything was saved
 * is a failure.
 */
class InMemoryDataStore<T> : DataStore<T> {

    @Volatile
    private var value: Any? = null

    @Volatile
    private var saved = false

    @Suppress("UNCHECKED_CAST")
    override fun load(): Result<T> =
        if (saved) Result.Success(value as T) else Result.Failure(AppError("Nothing stored"))

    override fun getFailure(): Status.Empty = Status.Empty

    override fun save(value: Any?): Status.Empty {
        this.value = value
        saved = true
        return Status.Empty
    }
}
