/*
 * Gathers unrelated helpers in one object that also serves as a card-brand detector, a
 * String-to-JSON deserializer, a supertype neighbour function for depth-first traversal over class
 * descriptors, and a Loggable. The static helpers pack a float and a flag into a Long, make
 * serializers nullable, look up named curve parameters, build Signature instances, bridge LiveData
 * into Compose state and time an AnimatorSet. The object holds no fields, so no member depends on
 * another having been called first. The file-level suppression lets the object reference the
 * internal Kotlin reflection declarations that getNeighbors works on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.payment5.CardBrand
import app.util.removeWhitespaceAndDashes
import com.nimbusds.jose.JOSEException as SignatureParameterException
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS as TypeHelpers
import org.bouncycastle.asn1.ASN1ObjectIdentifier as AlgorithmId
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.security.spec.PSSParameterSpec
import java.util.Locale
import com.google.gson.JsonParser as RumJsonParser
import app.logging.Logger
import logging.Loggable
import com.google.gson.JsonParseException as RumJsonException
import com.datadog.android.core.internal.persistence.Deserializer as RumEventDeserializer
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves as AlgorithmRegistry
import app.logging.Logging as RumLogging
import screen.ScreenState
import kotlinx.serialization.KSerializer as ValueSerializer
import kotlinx.serialization.internal.NullableSerializer
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec as AlgorithmInfo

object UiUtils : CardTypeDetector, RumEventDeserializer<String, Any>, TypeHelpers.Neighbors<ClassDescriptor>, Loggable {

    /** Packs the float bits into the upper 32 bits and the flag into the lower 32 bits. */
    @JvmStatic
    fun packFloatAndFlag(value: Float, flag: Boolean): Long {
        // Example: value 0f packs to 1 when flag is true and to 0 when it is false. The float bits
        // are sign-extended by toLong but then shifted fully into bits 32 to 63, so they never
        // reach the low half that holds the flag.
        return ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)
    }

    @JvmStatic
    fun <T : Any> ValueSerializer<T>.nullable(): ValueSerializer<T?> {
        // Wraps only serializers whose descriptor is not already nullable, so a second call
        // returns the wrapper unchanged instead of nesting another NullableSerializer. An already
        // nullable serializer is returned as is through an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return if (!descriptor.isNullable) NullableSerializer(this) else this as ValueSerializer<T?>
    }

    @JvmStatic
    fun getAlgorithmInfo(name: String): AlgorithmInfo? {
        // The name is resolved through the registry first. If it is unknown or has no parameters,
        // the name itself is then tried as a dotted object identifier.
        val id: AlgorithmId? = AlgorithmRegistry.getOID(name)
        var params = if (id == null) null else AlgorithmRegistry.getByOIDX9(id)
        if (params == null) {
            // AlgorithmId throws IllegalArgumentException when the name is not a valid identifier
            // string, and that case returns null instead of propagating.
            params = try {
                AlgorithmRegistry.getByOIDX9(AlgorithmId(name))
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
        if (params == null) {
            return null
        }
        // Copies the curve, generator, order, cofactor and seed into a named spec that carries the
        // caller's name rather than the registry's.
        return AlgorithmInfo(name, params.curve, params.g, params.n, params.h, params.seed)
    }

    @JvmStatic
    @Throws(SignatureParameterException::class)
    fun createSignature(algorithm: String, provider: Provider?, spec: PSSParameterSpec?): Signature? {
        // A null provider falls back to the platform's provider search. An unknown algorithm
        // yields null instead of an exception.
        val signature = try {
            if (provider != null) {
                Signature.getInstance(algorithm, provider)
            } else {
                Signature.getInstance(algorithm)
            }
        } catch (e: NoSuchAlgorithmException) {
            return null
        }
        // Parameters are applied only when given. A rejected spec is rethrown as
        // SignatureParameterException with the original as its cause, so callers handle that
        // checked type separately from the null result for an unsupported algorithm.
        if (spec != null) {
            try {
                signature.setParameter(spec)
            } catch (e: InvalidAlgorithmParameterException) {
                throw SignatureParameterException("Invalid RSASSA-PSS salt length parameter: " + e.message, e)
            }
        }
        return signature
    }

    @JvmStatic
    fun isDefault(state: ScreenState?): Boolean {
        // A null state compares unequal, so it counts as not default.
        return state == ScreenState.DEFAULT
    }

    @JvmStatic
    @Composable
    fun <R, T : R> LiveData<T>.observeAsState(initial: R): MutableState<R> {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The starting value is chosen once per composition: the LiveData's current value if it
        // has ever been set, otherwise the supplied initial.
        val state = remember {
            @Suppress("UNCHECKED_CAST")
            mutableStateOf(if (isInitialized) value as T else initial)
        }
        // Keyed on both the LiveData and the lifecycle owner, so a change to either removes the
        // old observer in onDispose and registers a new one. LiveData delivers only while the
        // owner is at least started.
        DisposableEffect(this, lifecycleOwner) {
            // Writes into the same state object that is returned, so a caller's own write is
            // overwritten by the next emission.
            val observer = Observer<T> { state.value = it }
            observe(lifecycleOwner, observer)
            onDispose { removeObserver(observer) }
        }
        return state
    }

    @JvmStatic
    @Composable
    fun <T> LiveData<T>.observeValueAsState(): MutableState<T?> {
        // The current value is used as the initial one, so the state holds null until the LiveData
        // has been set.
        return observeAsState(value)
    }

    /**
     * Plays the animators together, preceded by an empty animator lasting as long as the
     * longest delay plus duration among them.
     */
    @JvmStatic
    fun playTogetherWithTotalDuration(set: AnimatorSet, animators: ArrayList<Animator>) {
        val size = animators.size
        var totalDuration = 0L
        // Example: animator A with delay 100 and duration 300 and animator B with delay 0 and
        // duration 200 give a total of 400. An empty list gives 0.
        for (i in 0 until size) {
            val animator = animators[i]
            val startDelay = animator.startDelay
            totalDuration = Math.max(totalDuration, animator.duration + startDelay)
        }
        // A zero-to-zero animator changes nothing visible. It only stretches the set so that its
        // length covers the end of every animator.
        val placeholder: Animator = ValueAnimator.ofInt(0, 0)
        placeholder.setDuration(totalDuration)
        // Inserted at the front of the caller's list, which is therefore modified. Calling again
        // with the same list adds a second placeholder.
        animators.add(0, placeholder)
        set.playTogether(animators)
    }

    override fun deserialize(model: String): Any? {
        // Gson raises JsonParseException for malformed text and IllegalStateException when the
        // parsed element is not a JSON object. Both cases are logged to the maintainer and
        // telemetry categories with the raw input, then null is returned.
        try {
            return RumJsonParser.parseString(model).asJsonObject
        } catch (e: RumJsonException) {
            RumLogging.logger.log(
                Logger.LogLevel.ERROR,
                listOf(Logger.LogCategory.MAINTAINER, Logger.LogCategory.TELEMETRY),
                "Error while trying to deserialize the serialized RumEvent: %s".format(Locale.US, model),
                e
            )
        } catch (e: IllegalStateException) {
            RumLogging.logger.log(
                Logger.LogLevel.ERROR,
                listOf(Logger.LogCategory.MAINTAINER, Logger.LogCategory.TELEMETRY),
                "Error while trying to deserialize the serialized RumEvent: %s".format(Locale.US, model),
                e
            )
        }
        return null
    }

    override fun detectCardType(cardNumber: String?): CardBrand {
        return cardNumber?.let {
            // Spaces and dashes are stripped before matching, so input written as dash-separated
            // digit groups is tested as one digit string.
            val number = it.removeWhitespaceAndDashes()
            // Patterns are tested in this fixed order and the first full match wins, so reordering
            // changes the result for any number that several patterns accept. No match gives
            // UNKNOWN, as does a null number.
            when {
                CardBrand.VISA.pattern.matches(number) -> CardBrand.VISA
                CardBrand.MASTERCARD.pattern.matches(number) -> CardBrand.MASTERCARD
                CardBrand.AMEX.pattern.matches(number) -> CardBrand.AMEX
                CardBrand.DINERS.pattern.matches(number) -> CardBrand.DINERS
                CardBrand.DISCOVER.pattern.matches(number) -> CardBrand.DISCOVER
                CardBrand.JCB.pattern.matches(number) -> CardBrand.JCB
                CardBrand.UNION_PAY.pattern.matches(number) -> CardBrand.UNION_PAY
                else -> CardBrand.UNKNOWN
            }
        } ?: CardBrand.UNKNOWN
    }

    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        // Yields the class descriptors of the direct supertypes, and any supertype whose
        // declaration is not a ClassDescriptor is dropped, so the traversal walks only classes.
        return current.typeConstructor.supertypes
            .asSequence()
            .mapNotNull { it.constructor.declarationDescriptor as? ClassDescriptor }
            .asIterable()
    }
}
