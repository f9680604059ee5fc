package app.quote

/**
 * Locates the pickup the booking screen starts from.
 */
interface QuoteFetcher {
    /**
     * [forceReload] asks for a fresh location instead of the last one known.
     */
    suspend fun fetch(forceReload: Boolean): QuoteStatus
}
