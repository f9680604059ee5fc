/*
 * Builds the address autocomplete list: queries of three or more characters go to the address
 * search service, and shorter ones return favourites followed by recents. Favourites and recents
 * are cached in the instance after each successful load. The cache is reused unless a refresh is
 * forced or nothing is cached yet. A missing dependency yields empty results rather than an error.
 */
package addressautocomplete

import android.content.Context
import app.addresssearch.AddressSearchService
import app.autocomplete.AddressAutoCompleteHelper
import app.autocomplete.AddressSuggestion
import app.autocomplete.AutoCompleteItem
import app.autocomplete.AutoCompleteResult
import app.autocomplete.FavouriteItem
import app.autocomplete.FavouriteSetupItem
import app.autocomplete.RecentSuggestion
import app.autocomplete.SectionHeader
import app.booking3.BookingLoader
import app.error.AppError
import app.favourites.FavouritesData
import app.recents.DomainRecents
import app.recents.RecentsSource
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import state.Result

/**
 * Open so subclasses can replace buildFavouriteItems, which both fetchFavourites and the cached
 * path in fetchFavouritesAndRecents use.
 */
open class DefaultAddressAutoCompleteHelper(
    private val context: Context? = null,
    private val addressSearchService: AddressSearchService? = null,
    private val favouritesSource: BookingLoader? = null,
    private val recentsSource: RecentsSource? = null
) : AddressAutoCompleteHelper {

    /**
     * Set only from successful loads; null means nothing has loaded yet, which forces a load on
     * the next short query.
     */
    private var favourites: FavouritesData? = null
    private var recents: DomainRecents? = null

    override suspend fun fetchAutoCompleteItems(
        forceRefresh: Boolean,
        query: String
    ): Result<AutoCompleteResult> {
        return if (query.length >= 3) {
            fetchSuggestions(query)
        } else {
            fetchFavouritesAndRecents(forceRefresh)
        }
    }

    /**
     * Returns an empty list only when there is no favourites source; a failed load still yields
     * the header and setup items built from null data.
     */
    suspend fun fetchFavourites(): List<AutoCompleteItem> {
        return favouritesSource
            ?.load()
            ?.also {
                // A failed load keeps the previously cached favourites
                if (it is Result.Success) favourites = it.data
            }
            ?.let { buildFavouriteItems((it as? Result.Success)?.data) }
        ?: listOf()
    }

    /**
     * A missing source or a failed load gives an empty list, because recentsToItems adds nothing
     * for null data.
     */
    suspend fun fetchRecents(): List<AutoCompleteItem> {
        return recentsSource
            ?.load()
            ?.also {
                // A failed load keeps the previously cached recents
                if (it is Result.Success) recents = it.data
            }
            ?.let { recentsToItems((it as? Result.Success)?.data) }
        ?: listOf()
    }

    /**
     * Always succeeds, with favourites before recents. After a failed forced refresh the old cache
     * is kept, but this call returns items built from the failed load.
     */
    suspend fun fetchFavouritesAndRecents(forceRefresh: Boolean): Result<AutoCompleteResult> {
        val items = ArrayList<AutoCompleteItem>()
        if (forceRefresh || favourites == null) {
            items.addAll(fetchFavourites())
        } else {
            items.addAll(buildFavouriteItems(favourites))
        }

        if (forceRefresh || recents == null) {
            items.addAll(fetchRecents())
        } else {
            items.addAll(recentsToItems(recents))
        }

        return Result.Success(AutoCompleteResult(items, null))
    }

    suspend fun fetchSuggestions(query: String): Result<AutoCompleteResult> {
        // Without a context or search service, returns an empty success with no metadata rather
        // than a failure.
        val context = context ?: return Result.Success(AutoCompleteResult(listOf(), null))
        val addressSearchService = addressSearchService ?: return Result.Success(AutoCompleteResult(listOf(), null))

        // Any search failure is replaced by a generic AppError, so the original error is not
        // passed on.
        return when (
            val result = addressSearchService.search(
                query = query,
                countryCode = context.getString(R.string.country_code)
            )
        ) {
            is Result.Failure -> Result.Failure(AppError("Something went wrong fetching suggestions."))
            is Result.Success -> {
                Result.Success(
                    AutoCompleteResult(
                        buildList {
                            // Suggestions whose address has no description are dropped.
                            val suggestions = result
                                .data
                                .suggestions
                                .filter { it.address.description != null }
                                .map { suggestion ->
                                    AddressSuggestion(suggestion.id, suggestion.address)
                                }
                            // The header is added only when a suggestion remains, but metadata is
                            // passed on even for an empty list.
                            if (suggestions.isNotEmpty()) {
                                // suggestions section header
                                add(SectionHeader(1))
                                addAll(suggestions)
                            }
                        },
                        result.data.metadata
                    )
                )
            }
        }
    }

    /**
     * Yields a header, home and work entries, saved favourites with ids, then a custom setup
     * entry. For null data that is four items: header, home setup, work setup and custom setup.
     */
    open fun buildFavouriteItems(favourites: FavouritesData?): List<AutoCompleteItem> = buildList {
        // favourites section header
        add(SectionHeader(2))
        add(favourites?.home.toFavouriteItem(DomainFavouriteType.HOME))
        add(favourites?.work.toFavouriteItem(DomainFavouriteType.WORK))
        addAll(
            buildList {
                favourites?.favourites?.let {
                    addAll(
                        it
                            .filter { fav -> fav.id != null }
                            .map { fav -> FavouriteItem(fav.id!!, fav) }
                    )
                }
                add(FavouriteSetupItem(DomainFavouriteType.CUSTOM))
            }
        )
    }

    companion object {
        /**
         * A missing favourite, or one without an id, becomes a setup item of the expected type, so
         * each slot holds exactly one item.
         */
        fun DomainFavourite?.toFavouriteItem(expectedType: DomainFavouriteType) = this
            ?.takeIf { it.id != null }
            ?.let { favourite -> FavouriteItem(favourite.id!!, favourite) }
            ?: FavouriteSetupItem(expectedType)

        fun recentsToItems(recents: DomainRecents?): List<AutoCompleteItem> = buildList {
            val mappedRecents = recents?.recents
                ?.filter { it.address.description != null }
                ?.map { RecentSuggestion(it.id, it) }
            // A null input, or recents that all lack a description, gives an empty list with no
            // header.
            if (mappedRecents?.isNotEmpty() == true) {
                // recent addresses section header
                add(SectionHeader(3))
                addAll(mappedRecents)
            }
        }
    }
}
