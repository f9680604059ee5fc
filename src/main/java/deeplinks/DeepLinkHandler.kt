package deeplinks

import app.deeplink.DeepLinkSourceImpl
import app.storage.PreferenceStorage
import booking2.BookingRepositoryImpl

/**
 * Handles the link the app was opened with against the current booking and the stored settings.
 */
class DeepLinkHandler(
    private val currentBookingRepository: BookingRepositoryImpl,
    private val deepLinkSource: DeepLinkSourceImpl,
    private val preferences: PreferenceStorage,
)
