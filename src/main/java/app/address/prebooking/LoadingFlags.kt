package app.address.prebooking

import androidx.lifecycle.MutableLiveData

/** Raises a loading flag from any thread; the value reaches observers on the main thread. */
internal fun MutableLiveData<Boolean>.setOnMainThread() {
    postValue(true)
}

/** Lowers a loading flag from any thread; the value reaches observers on the main thread. */
internal fun MutableLiveData<Boolean>.removeOnMainThread() {
    postValue(false)
}
