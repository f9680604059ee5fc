package app.util

import androidx.lifecycle.Observer

/**
 * Every emission is ignored; registering it only adds an observer.
 */
class ValueObserver : Observer<Unit> {
    override fun onChanged(value: Unit) {
        // The emitted value is not used.
    }
}
