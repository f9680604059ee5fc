package app.navigation4

import app.support.SupportNavigator
import aboutnav.AboutHelper as SupportNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [SupportNavigator.goToPrivacyPolicy]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToPrivacyPolicyReference(
	receiver: SupportNavigatorImpl,
) : FunctionReferenceImpl(
	1,
	receiver,
	SupportNavigator::class.java,
	"goToPrivacyPolicy",
	"goToPrivacyPolicy(Ljava/lang/String;)V",
	0,
), Function1<String, Unit> {
	/**
	 * The String is passed through unchanged; the descriptor names java.lang.String, and the
	 * non-null Kotlin type rejects null before the call.
	 */
	override fun invoke(value: String) {
		(receiver as SupportNavigator).goToPrivacyPolicy(value)
	}
}
