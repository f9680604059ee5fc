package app.coupons

import android.os.Looper
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking3.ApplicationProviders
import app.coupon.CouponApi
import app.coupon.CouponNetworkDataSource
import app.coupon.list.PromoCodesListViewModel
import app.formatting.CurrencyPriceFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import app.lifecycle.AppActivityLifecycleCallbacks
import app.util.ApiCaller
import branevan.CouponsNavigatorImpl
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import coupon.CouponRepositoryImpl
import coupon.cell.CouponAddedCellModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.EmailDraft
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn

/**
 * The user's promo code list: a code typed in and applied is redeemed on the backend (the
 * stand-in) and shows at the top of the list, and the list opened again loads it back; unknown,
 * repeated and expired codes are refused with their own dialogs and leave the list as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class) // the list reads its strings through it
class AddCouponTest {

    private lateinit var backend: BackendStandIn
    private lateinit var dataSource: CouponNetworkDataSource

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        System.setProperty("api.base.url", backend.baseUrl())
        dataSource = CouponNetworkDataSource(ApiCaller(CouponApi::class.java, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())))
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
        // the application names a Firebase instance; the next test's application names it again
        FirebaseApp.clearInstancesForTest()
    }

    /** The list view model as the fragment component's provider builds it (analytics go nowhere here). */
    private fun couponList(): PromoCodesListViewModel {
        val app = RuntimeEnvironment.getApplication()
        val tracker = object : AnalyticsTracker {
            override fun track(analyticsEvent: AnalyticsEvent) {}
            override fun trackError(emailDraft: EmailDraft?) {}
        }
        return ApplicationProviders.provideUserCouponListViewModel(AccountViewModelModule(), app, CouponRepositoryImpl(dataSource),
            CouponsNavigatorImpl(AppActivityLifecycleCallbacks(app)), TrackEventDelegateUseCaseImpl(tracker), dataSource,
            DecimalPriceFormatter(app), CurrencyPriceFormatter(app), UiUtils).also { it.load() }
    }

    /** Runs the main looper until [live] holds a value [done] accepts; the view model works on IO threads. */
    private fun <T> awaitValue(live: LiveData<T>, done: (T?) -> Boolean): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value.takeIf(done)?.let { return it }
            assertTrue("timed out waiting for the coupon list", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    private fun PromoCodesListViewModel.addPromoCode(code: String) {
        awaitValue(inputState) { it != null }.onValueChange(code, null)
        awaitValue(inputState) { it?.value == code }
        awaitValue(buttonState) { it != null }.onClick()
    }

    private fun PromoCodesListViewModel.couponTitles() =
        items.value.orEmpty().filterIsInstance<CouponAddedCellModel>().map { it.cell.title }

    @Test
    fun anAddedPromoCodeShowsInTheCouponList() {
        val list = couponList()
        awaitValue(list.items) { it != null }
        assertEquals(emptyList<String>(), list.couponTitles())

        list.addPromoCode("welcome10")
        awaitValue(list.items) { it?.size == 2 }
        assertEquals(listOf("10% off · WELCOME10"), list.couponTitles())
        val row = list.items.value!![1] as CouponAddedCellModel
        assertTrue(row.cell.subtitle.orEmpty().startsWith("Expires on "))
        assertEquals("", awaitValue(list.inputState) { it?.value == "" }.value)

        // the list opened again reads the coupon back from the backend; a newer one goes on top
        val reopened = couponList()
        awaitValue(reopened.items) { it?.size == 2 }
        assertEquals(listOf("10% off · WELCOME10"), reopened.couponTitles())
        reopened.addPromoCode("RIDE5")
        awaitValue(reopened.items) { it?.size == 3 }
        assertTrue(reopened.couponTitles()[0]!!.endsWith(" off · RIDE5"))
    }

    @Test
    fun unknownRepeatedAndExpiredCodesAreRefused() {
        val list = couponList()
        awaitValue(list.items) { it != null }
        list.addPromoCode("WELCOME10")
        awaitValue(list.items) { it?.size == 2 }

        val refusals = mapOf(
            "NOSUCHCODE" to R.string.promo_code_invalid_error_title,
            "WELCOME10" to R.string.promo_code_already_applied_error_title,
            "SPRING2020" to R.string.promo_code_expired_error_title,
        )
        for ((code, title) in refusals) {
            val before = list.errorDialogEvents.value
            list.addPromoCode(code)
            val dialog: DialogEvent = awaitValue(list.errorDialogEvents) { it != null && it !== before }.content
            assertEquals(code, title, dialog.titleRes)
        }
        assertEquals(listOf("10% off · WELCOME10"), list.couponTitles())
    }
}
