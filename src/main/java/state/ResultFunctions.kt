package state

/**
 * The success value, or null for any failure.
 */
fun <T> Result<T>.getOrNull(): T? = when (this) {
    is Result.Success -> data
    is Result.Failure -> null
}

/**
 * Folds the result into one value: [ifLeft] for a failure, [ifRight] for a success's data.
 */
inline fun <T, R> Result<T>.fold(ifLeft: (Result.Failure) -> R, ifRight: (T) -> R): R = when (this) {
    is Result.Success -> ifRight(data)
    is Result.Failure -> ifLeft(this)
}

/**
 * Runs [onSuccess] with the data when the result is a success; a failure runs nothing.
 */
inline fun <T> Result<T>.whenIs(onSuccess: (T) -> Unit) {
    if (this is Result.Success) onSuccess(data)
}
