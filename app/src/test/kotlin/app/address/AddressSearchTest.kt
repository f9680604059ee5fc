package app.address

import addresssearch.SearchRepositoryImpl
import app.address.network.AddressApi
import app.address.network.AddressNetworkDataSource
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.FetchDetailsUseCase
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import app.util.ApiCaller
import app.validation.EmailValidatorImpl
import autocomplete.EmptyFavouriteAddress
import autocomplete.FavouriteAddress
import autocomplete.SuggestionAddress
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import geo.Coordinates
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.FavouriteApiImpl
import remote.FavouritesService
import repositories.FavouriteRepositoryImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.Result
import stubs.backend.BackendStandIn

/**
 * The address search of the address screens, built as the application component builds it
 * (search repository over the details use case over the address API client): the typed text gets
 * the matching suggestions from the backend stand-in, and a picked suggestion gets its full address.
 * The stand-in searches the places it knows for the user, so the test saves two favourites first.
 */
@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {

    private lateinit var backend: BackendStandIn
    private lateinit var search: SearchRepositoryImpl
    private lateinit var details: FetchDetailsUseCase

    private fun retrofitBuilder() =
        Retrofit.Builder().client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create())

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        System.setProperty("api.base.url", backend.baseUrl())
        val favouriteApi = FavouriteApiImpl(ApiCaller(FavouritesService::class.java, retrofitBuilder()))
        details = FetchDetailsUseCase(AddressNetworkDataSource(ApiCaller(AddressApi::class.java, retrofitBuilder())))
        val application = RuntimeEnvironment.getApplication()
        search = SearchRepositoryImpl(details, AddressFormatter(application), FavouriteRepositoryImpl(favouriteApi))

        runBlocking {
            val create = CreateFavouriteUseCaseImpl(favouriteApi, EmailValidatorImpl())
            create.createFavourite(DomainAddress(description = "1250 Boulevard Rene-Levesque Ouest, Montreal", coordinates = Coordinates(45.4987, -73.5703)), DomainFavouriteType.CUSTOM, "Office")
            create.createFavourite(DomainAddress(description = "2 Oak Ave, Laval", coordinates = Coordinates(45.5701, -73.7212)), DomainFavouriteType.HOME, "Home")
        }
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun typedTextGivesSuggestionsAndPickedOneGivesItsAddress() = runBlocking {
        // every word of the (untrimmed) text must match; the favourites are not asked for here
        val results = (search.search(false, "  rene MONTREAL ") as Result.Success).data
        assertNull(results.source)
        val suggestion = results.results.single() as SuggestionAddress
        assertEquals("1250 Boulevard Rene-Levesque Ouest, Montreal", suggestion.address.description)
        assertEquals(Coordinates(45.4987, -73.5703), suggestion.address.coordinates)

        val address = (details.fetchDetails(suggestion.id) as Result.Success).data
        assertEquals("1250 Boulevard Rene-Levesque Ouest, Montreal", address.description)
        assertEquals(Coordinates(45.4987, -73.5703), address.coordinates)

        // with favourites asked for, they come first: home, the empty work slot (no work is saved),
        // the custom ones; then the matching suggestion
        val withFavourites = (search.search(true, "oak") as Result.Success).data.results
        assertEquals(listOf("Home", "WORK", "Office", "2 Oak Ave, Laval"), withFavourites.map {
            when (it) {
                is FavouriteAddress -> it.favourite.name
                is EmptyFavouriteAddress -> it.type.name
                else -> (it as SuggestionAddress).address.description
            }
        })
    }

    @Test
    fun blankTextAsksNothingAndUnknownSuggestionIsRefused() = runBlocking {
        // a blank text lists only the favourites and their slots (or nothing) without reaching the
        // address search
        assertTrue((search.search(false, "   ") as Result.Success).data.results.isEmpty())
        assertEquals(3, (search.search(true, "") as Result.Success).data.results.size)
        // nothing matches: an empty list, not a failure
        assertTrue((search.search(false, "nowhere street") as Result.Success).data.results.isEmpty())

        // a suggestion id the backend does not know gives its error, mapped from the error body
        val failure = details.fetchDetails("no-such-place") as Result.Failure
        assertEquals("suggestion_not_found", failure.error?.code)
        assertEquals(404, failure.error?.httpStatusCode)
    }
}
