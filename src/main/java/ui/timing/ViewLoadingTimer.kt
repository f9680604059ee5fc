/*
 * Measures each view's load time, keyed weakly so an entry goes once its view is collected. Also
 * tracks whether a load is the first one completed.
 */
package ui.timing

import java.util.WeakHashMap

class ViewLoadingTimer {
    private val loadingInfos = WeakHashMap<Any, ViewLoadingInfo>()

    fun startLoading(view: Any) {

        if (!loadingInfos.containsKey(view)) {
            loadingInfos[view] = ViewLoadingInfo(System.nanoTime())
        }

        val loadingInfo = loadingInfos[view]
        // Repeated starts keep the first start time, and after a stop the next start records
        // afresh.
        if (loadingInfo?.loadingStart == null) {
            loadingInfo?.loadingStart = System.nanoTime()
        }

    }

    fun stopLoading(view: Any) {
        val loadingInfo = loadingInfos[view]
        val loadTime = loadingInfo?.loadingStart
        // For example, a start at 1,000 ns and a stop at 5,000 ns give 4,000. A stop with no
        // pending start gives 0, and an unknown view is ignored.
        loadingInfo?.loadingTime = if (loadTime != null) {
            System.nanoTime() - loadTime
        } else {
            0
        }
        // firstTimeLoading turns false only from the second completed stop onward.
        if (loadingInfo?.finishedLoadingOnce == true) {
            loadingInfo.firstTimeLoading = false
        }
        loadingInfo?.loadingStart = null
        loadingInfo?.finishedLoadingOnce = true
    }

    data class ViewLoadingInfo(
        var loadingStart: Long?,
        var loadingTime: Long = 0,
        var firstTimeLoading: Boolean = true,
        var finishedLoadingOnce: Boolean = false
    )
}
