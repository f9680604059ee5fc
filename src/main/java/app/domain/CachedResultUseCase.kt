package app.domain

import state.Result

/**
 * A [ResultUseCase] whose answer may come from an earlier call instead of a new lookup.
 */
interface CachedResultUseCase<T> : ResultUseCase<T>
