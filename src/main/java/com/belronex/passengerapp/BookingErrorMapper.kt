/*
 * Maps booking error codes and validation errors to dialog events, and also carries unrelated
 * helpers: a byte padding scheme, an empty debug-image loader, a factory for Firebase's analytics
 * connector, curve order sizing and NaN-checked rounding. The class keeps no fields, so the shared
 * INSTANCE and the companion functions serve any caller alike. In the padding pair, addPadding
 * writes the pad length into every padded byte and padCount reads it back from the last byte and
 * checks the rest. The error helpers take callbacks and run or return the dialog chosen from the
 * error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belronex.passengerapp

import android.app.Application
import com.apcurium.MK.ACTaxi.R
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.events.Subscriber
import com.google.firebase.components.ComponentFactory as ComponentCreator
import com.google.firebase.components.ComponentContainer as ComponentLookup
import org.bouncycastle.math.ec.ECCurve as EllipticCurve
import app.error.AppError
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.IDebugImagesLoader
import io.sentry.protocol.DebugImage
import io.sentry.android.ndk.NativeModuleListLoader
import io.sentry.util.Objects
import kotlinx.coroutines.internal.Symbol
import org.bouncycastle.crypto.InvalidCipherTextException
import padding.BlockPadding
import java.security.SecureRandom

class BookingErrorMapper() : BlockPadding, IDebugImagesLoader, ComponentCreator<Any> {

    /**
     * Fails with the given message when options is null; neither argument is stored.
     */
    private constructor(options: SentryAndroidOptions?, loader: NativeModuleListLoader?) : this() {
        Objects.requireNonNull(options, "The SentryAndroidOptions is required.")
    }

    /**
     * The loader is not kept, so there are no native debug images to load and none cached to
     * clear.
     */
    override fun loadDebugImages(): List<DebugImage>? = null

    override fun loadDebugImagesForAddresses(addresses: Set<String>): Set<DebugImage>? = null

    override fun clearDebugImages() {
    }

    /**
     * Fetches the FirebaseApp, Context and Subscriber from the container and passes them to
     * AnalyticsConnectorImpl.getInstance, so all three must be registered there.
     */
    override fun create(container: ComponentLookup): Any =
        AnalyticsConnectorImpl.getInstance(
            container.get(FirebaseApp::class.java),
            container.get(Context::class.java),
            container.get(Subscriber::class.java)
        )

    /**
     * Fills block from offset to its end with the number of bytes filled and returns it: a 16-byte
     * block with offset 11 gets 5 in indices 11 to 15 and returns 5. The count is a signed byte,
     * so the return equals the padded length only up to 127, and offset equal to the size writes
     * nothing and returns 0, which padCount rejects.
     */
    override fun addPadding(offset: Int, block: ByteArray): Int {
        val code = (block.size - offset).toByte()
        for (index in offset until block.size) {
            block[index] = code
        }
        return code.toInt()
    }

    @Throws(InvalidCipherTextException::class)
    override fun padCount(block: ByteArray): Int {
        // Masking with 0xff reads the last byte unsigned, so a stored 200 stays 200 instead of
        // -56.
        val count = block[block.size - 1].toInt() and 0xff
        val countByte = count.toByte()
        // Failures are accumulated without early exit so the check takes the same time for any padding.
        var failed = (if (count > block.size) 1 else 0) or (if (count == 0) 1 else 0)
        // Every index is visited, not only the tail: an index is padding when block.size - index
        // <= count, and there its byte must equal the count. For a 16-byte block ending in 3,
        // indices 13, 14 and 15 must each hold 3.
        for (index in block.indices) {
            failed = failed or ((if (block.size - index <= count) 1 else 0) and (if (block[index] != countByte) 1 else 0))
        }
        // One throw after the full scan, whether the length was out of range or a pad byte
        // differed.
        if (failed != 0) {
            throw InvalidCipherTextException("pad block corrupted")
        }
        return count
    }

    /**
     * The padding depends only on the length, so the random source is ignored.
     */
    override fun init(random: SecureRandom?) {
    }

    companion object {
        /**
         * Identity marker; the file-level suppression lets this file create the coroutines
         * library's internal Symbol type.
         */
        @JvmField
        internal val RESUME_TOKEN = Symbol("RESUME_TOKEN")

        @JvmField
        val INSTANCE = BookingErrorMapper()

        /**
         * The dialog of a validation error: when the backend worded the error itself, it is shown
         * as worded; otherwise [onErrorSelected] picks the app's dialog for it, and a generic error
         * dialog stands in when that yields none. A missing error counts as one without wording.
         */
        @JvmStatic
        fun selectOrFallback(
            validationErrors: AppError?,
            onErrorSelected: (AppError) -> DialogEvent?
        ): DialogEvent =
            toDialogEvent(validationErrors) {
                onErrorSelected(validationErrors ?: AppError()) ?: GenericDialogErrorEvent()
            }

        /**
         * Routes a booking validation error to the dialog of the field it concerns: [ifPresent]
         * when the app words the error itself (the backend sent no wording, or no error at all),
         * [ifNotPresent] with the error to show it as the backend worded it.
         */
        @JvmStatic
        fun invokeIfFieldPresent(
            validationErrors: AppError?,
            ifPresent: (AppError) -> Unit,
            ifNotPresent: (AppError) -> Unit
        ) {
            // The extension of the same name decides which branch runs; the present branch swaps a
            // null error for an empty AppError, while ifNotPresent is handed over unchanged.
            validationErrors.invokeIfFieldPresent(
                onPresent = { ifPresent(validationErrors ?: AppError()) },
                onNotPresent = ifNotPresent
            )
        }

        /**
         * The dialog of a validation error that may concern a field the app words itself: without
         * backend wording [ifPresent] gives the app's dialog, with it [ifNotPresent] shows the
         * backend's; a generic error dialog stands in when the chosen one yields none.
         */
        @JvmStatic
        fun selectByFieldPresence(
            validationErrors: AppError?,
            ifPresent: (AppError) -> DialogEvent?,
            ifNotPresent: (AppError) -> DialogEvent?
        ): DialogEvent {
            var event: DialogEvent? = null
            validationErrors.invokeIfFieldPresent(
                onPresent = { event = ifPresent(validationErrors ?: AppError()) },
                onNotPresent = { event = ifNotPresent(it) }
            )
            // The event stays null when the extension calls neither callback or the chosen one
            // returns null; either way the generic error dialog is returned.
            return event ?: GenericDialogErrorEvent()
        }

        /**
         * Turns a booking command code into its dialog; a null or unknown code yields the generic
         * error dialog. fallbackErrorMessage is read only for the cash-not-allowed code, and the
         * retry callback only for BOOKING-COMMAND-56. For BOOKING-COMMAND-61 the date-time rule
         * name is formatted into the travel rule title and TravelRulesDateTimeError receives it.
         */
        @JvmStatic
        fun mapBookingError(
            errorCode: String?,
            androidContext: Application,
            fallbackErrorMessage: String?,
            onNoCoverageTryAgainInFiveMinutes: (() -> Unit)?
        ): DialogEvent =
            when (errorCode) {
                "BOOKING-COMMAND-46" -> DuplicatedPrebookErrorDialogEvent
                "BOOKING-COMMAND-47" -> PromoCodeInvalidError
                "BOOKING-COMMAND-48" -> PromoCodeAccountCashError
                "BOOKING-COMMAND-49" -> PromoCodeExpiredErrorEvent
                "BOOKING-COMMAND-51" -> PromoCodeAlreadyAppliedError
                "BOOKING-COMMAND-53" -> PromoCodeNotSupportedError
                "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD" -> PromoCodeNotSupportedForBusinessPaymentErrorEvent
                "BOOKING-COMMAND-57" -> PromoCodeExpiryPrebookingError

                "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> CashNotAllowError(androidContext, fallbackErrorMessage ?: "")
                "PAYMENT_METHOD_NOT_ALLOWED" -> PaymentMethodNotAllowedError
                "BOOKING-COMMAND-60",
                "BOOKING-COMMAND-61",
                "BOOKING-COMMAND-62",
                "BOOKING-COMMAND-63",
                "BOOKING-COMMAND-72" -> {
                    // Picks the rule name for the code and formats it into the shared travel rule
                    // title; the else arms only satisfy exhaustiveness, as the outer branch admits
                    // just these five codes.
                    val errorTitle = when (errorCode) {
                        "BOOKING-COMMAND-60" -> androidContext.getString(R.string.frequency_rule_title)
                        "BOOKING-COMMAND-61" -> androidContext.getString(R.string.date_time_rule_title)
                        "BOOKING-COMMAND-62" -> androidContext.getString(R.string.amount_rule_title)
                        "BOOKING-COMMAND-63" -> androidContext.getString(R.string.location_rule_title)
                        "BOOKING-COMMAND-72" -> androidContext.getString(R.string.period_rule_title)
                        else -> null
                    }?.let { rule ->
                        androidContext.getString(R.string.booking_error_travel_rule_title, rule)
                    }

                    when (errorCode) {
                        "BOOKING-COMMAND-60" -> TravelRulesFrequencyError(errorTitle)
                        "BOOKING-COMMAND-61" -> TravelRulesDateTimeError(errorTitle)
                        "BOOKING-COMMAND-62" -> TravelRulesMaxAmountError(errorTitle)
                        "BOOKING-COMMAND-63" -> TravelRulesLocationError(errorTitle)
                        "BOOKING-COMMAND-72" -> TravelRulesPeriodError(errorTitle)
                        else -> GenericDialogErrorEvent()
                    }
                }
                "BOOKING-COMMAND-56" -> NoCoverageDispatchError(onNoCoverageTryAgainInFiveMinutes)
                "BOOKING-COMMAND-58" -> BookingCapacityDispatchError
                else -> GenericDialogErrorEvent()
            }

        /**
         * Bit length of the curve's order; with no known order it returns the field size plus one,
         * so a 256-bit field gives 257.
         */
        @JvmStatic
        fun orderBitLength(curve: EllipticCurve): Int {
            val order = curve.order
            return if (order == null) curve.fieldSize + 1 else order.bitLength()
        }

        /**
         * Runs action only when the error exists and has a non-null code; a null error or a
         * code-less one goes to fallback, which may therefore receive null.
         */
        @JvmStatic
        fun handleError(error: AppError?, fallback: (AppError?) -> Unit, action: (AppError?) -> Unit) {
            if (error?.code != null) {
                action(error)
            } else {
                fallback(error)
            }
        }

        @JvmStatic
        fun mapError(
            error: AppError?,
            fallback: (AppError?) -> DialogEvent,
            action: (AppError?) -> DialogEvent
        ): DialogEvent =
            if (error?.code != null) action(error) else fallback(error)

        @JvmStatic
        fun mapErrorOrDefault(error: AppError?, fallback: (AppError?) -> DialogEvent): DialogEvent =
            mapError(error, fallback, DefaultErrorAction)

        /**
         * Rounds half up and clamps to the Int range: 2.5 gives 3, -2.5 gives -2, 3e9 gives
         * Int.MAX_VALUE.
         */
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            // Math.round would silently turn NaN into 0, so it is rejected instead.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Clamping first keeps toInt from truncating the Long that Math.round returns;
            // infinities land here too.
            return if (value > Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else if (value < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun roundDoubleToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }
    }
}
