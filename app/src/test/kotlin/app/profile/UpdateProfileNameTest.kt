package app.profile

import app.di.DateSupplier
import app.di.NonBlankValidator
import app.profile.validation.NameValidatingUpdater
import app.user.UserProfileRepositoryImpl
import app.user.network.InMemoryUserDataSource
import app.user.network.UserApi
import app.user.network.UserNetworkDataSource
import app.util.ApiCaller
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import profile.name.DefaultNameValidator
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.Result
import state.Status
import stubs.backend.BackendStandIn

/**
 * The name step of the profile: the names are checked, then sent to the backend (the stand-in),
 * and the profile read back carries them; blank names never reach the backend.
 */
class UpdateProfileNameTest {

    private lateinit var backend: BackendStandIn
    private lateinit var repository: UserProfileRepositoryImpl

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        System.setProperty("api.base.url", backend.baseUrl())
        val client = ApiCaller(UserApi::class.java, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()))
        repository = UserProfileRepositoryImpl(UserNetworkDataSource(client), InMemoryUserDataSource(), DateSupplier)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun validNamesAreSavedAndBlankOnesRefused() = runBlocking {
        val updater = NameValidatingUpdater(DefaultNameValidator(NonBlankValidator()), repository)
        val profile = (repository.getUserProfile(false) as Result.Success).data

        assertEquals(Status.Empty, updater.updateName(profile.copy(firstName = "Ana", lastName = "Silva"), null))
        val saved = (repository.getUserProfile(false) as Result.Success).data
        assertEquals("Ana Silva", saved.name())

        assertTrue(updater.updateName(saved.copy(lastName = "  "), null) is Status.Error)
        assertEquals("Ana Silva", (repository.getUserProfile(true) as Result.Success).data.name())
    }
}
