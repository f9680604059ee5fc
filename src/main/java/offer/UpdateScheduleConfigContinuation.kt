/*
 * Holds state for OfferViewModelImpl.loadPrebookVisibility. Each call stores its argument in
 * result, sets the top bit of stateBits and passes this object back in.
 */
package offer

import androidx.lifecycle.MutableLiveData

class UpdateScheduleConfigContinuation(private val owner: OfferViewModelImpl) {
    var scheduleLiveData: MutableLiveData<Boolean>? = null
    var result: Any? = null
    var stateBits: Int = 0

    suspend fun invokeSuspend(d: Any?): Any? {
        result = d
        // The OR sets only bit 31 and keeps the lower bits. For example, stateBits 1 becomes
        // -2147483647.
        stateBits = stateBits or Int.MIN_VALUE
        return OfferViewModelImpl.loadPrebookVisibility(owner, this)
    }
}
