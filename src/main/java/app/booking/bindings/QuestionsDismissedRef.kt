/*
 * Binds a QuestionsNavigatorImpl into a no-argument function; each call casts it to
 * QuestionsNavigator and runs finishActivity, returning that call's result.
 */
package app.booking.bindings

import questions.QuestionsNavigator
import questions.QuestionsNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class QuestionsDismissedRef(navigator: QuestionsNavigatorImpl) :
    FunctionReferenceImpl(0, navigator, QuestionsNavigator::class.java, "onQuestionsDismissed", "onQuestionsDismissed()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? = (receiver as QuestionsNavigator).finishActivity()
}
