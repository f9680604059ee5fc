/*
 * Generic store whose load returns a Result<T>, while save accepts any value.
 */
package domain.store

import state.Result
import state.Status

interface DataStore<T> {
    fun load(): Result<T>
    fun getFailure(): Status.Empty
    fun save(value: Any?): Status.Empty
}
