package app.deeplink

import android.net.Uri
import state.Result

/**
 * Where the deep link that opened the app is read from.
 */
interface DeepLinkSource {
    /**
     * The link the front activity was started with; a failure when no activity is in front or
     * it was not started from a link.
     */
    fun getUri(): Result<Uri>
}
