package app.navigation4

import app.support.SupportNavigator
import aboutnav.AboutHelper as SupportNavigatorImpl
import app.email.DomainEmail
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [SupportNavigator.goToEmailFeedback]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEmailFeedbackReference(
	receiver: SupportNavigatorImpl,
) : FunctionReferenceImpl(
	1,
	receiver,
	SupportNavigator::class.java,
	"goToEmailFeedback",
	"goToEmailFeedback(Lcom/belronex/core/domain/model/email/DomainEmail;)V",
	0,
), Function1<DomainEmail, Unit> {
	/**
	 * The descriptor names a package that differs from the DomainEmail import, and it is kept as
	 * it stands because it is only reflection metadata.
	 */
	override fun invoke(email: DomainEmail) {
		(receiver as SupportNavigator).goToEmailFeedback(email)
	}
}
