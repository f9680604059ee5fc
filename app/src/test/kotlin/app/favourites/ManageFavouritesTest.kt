/*
 * Runs the favourites use cases and repository against a BackendStandIn with no UI. Before each
 * test the backend is started and its URL is put in the api.base.url system property, and only
 * then is FavouriteApiImpl built. The test creates, loads, filters and deletes favourites inside
 * runBlocking, unwrapping each layer's own result type. Teardown stops the backend and clears the
 * property, so later tests don't inherit it.
 */
package app.favourites

import app.favourite.delete.DeleteFavouriteUseCaseImpl
import app.favourite.result.FavouriteResult
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import app.util.ApiCaller
import app.validation.EmailValidatorImpl
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import geo.Coordinates
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import remote.FavouriteApiImpl
import remote.FavouritesService
import repositories.FavouriteRepositoryImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.Result
import state.Status
import stubs.backend.BackendStandIn

/**
 * The favourites job through the app's own use cases, repository and API client, answered by the
 * backend stand-in.
 */
class ManageFavouritesTest {

    private lateinit var backend: BackendStandIn
    private lateinit var api: FavouriteApiImpl

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        System.setProperty("api.base.url", backend.baseUrl())
        // The Retrofit builder is given no base URL here; the property is set on the line above,
        // before this client is built.
        api = FavouriteApiImpl(ApiCaller(FavouritesService::class.java, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())))
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Every address shares these coordinates, so favourites differ only by description.
     */
    private fun address(text: String) = DomainAddress(description = text, coordinates = Coordinates(45.52, -73.58))

    @Test
    fun createListAndDeleteFavourites() = runBlocking {
        val create = CreateFavouriteUseCaseImpl(api, EmailValidatorImpl())
        val repository = FavouriteRepositoryImpl(api)

        // a blank custom label falls back to the address, cut to 30 characters
        val custom = create.createFavourite(address("1250 Boulevard Rene-Levesque Ouest, Montreal"), DomainFavouriteType.CUSTOM, "  ")
        // The cut counts "1250 " (5), "Boulevard " (10) and "Rene-Levesque " (14), which makes 29,
        // then "O", which makes 30.
        assertEquals("1250 Boulevard Rene-Levesque O", (custom as FavouriteResult.Success).favourite.name)
        create.createFavourite(address("2 Oak Ave"), DomainFavouriteType.HOME, "Home")
        // A second HOME replaces the first: the load below returns "New home" as home, and only
        // the custom favourite in favourites.
        create.createFavourite(address("9 Elm St"), DomainFavouriteType.HOME, "New home")

        val loaded = (repository.loadFavourites(true, "") as Result.Success).data
        assertEquals("New home", loaded.home?.name)
        assertEquals(listOf("1250 Boulevard Rene-Levesque O"), loaded.favourites?.map { it.name })
        // The query "elm" matches no favourite's name, only "9 Elm St" with a capital E, so the
        // search looks at the address and ignores case; the result also includes home.
        assertEquals(listOf("New home"), (repository.loadFavourites(false, "elm") as Result.Success).data.list.map { it.name })

        val delete = DeleteFavouriteUseCaseImpl(repository)
        // A successful delete answers Status.Empty, after which the load reports no home.
        assertTrue(delete.deleteFavourite(loaded.home!!) is Status.Empty)
        assertEquals(null, (repository.loadFavourites(false, "") as Result.Success).data.home)
        // deleting it again is refused by the backend, and one without an id never reaches it
        assertTrue(delete.deleteFavourite(loaded.home!!) is Status.Error)
        assertTrue(delete.deleteFavourite(loaded.home!!.copy(id = null)) is Status.Error)
    }
}
