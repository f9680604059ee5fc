package app.ui.tasks

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

/**
 * A value that is supplied later and only once: until [NavigateTask] hands over the real
 * [delegate], it stands at [NOT_PROVIDED] and [handler] waits for it.
 */
class BookingViewModel(
    @Volatile var handler: Deferred.DeferredHandler<*>?,
    @Volatile var delegate: Provider<*>,
) {
    companion object {
        /** Stands for the delegate before any value was supplied. */
        @JvmField
        val NOT_PROVIDED: Provider<Any?> = Provider { null }
    }
}
