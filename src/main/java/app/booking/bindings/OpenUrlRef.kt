/*
 * Wraps a UrlOpenerImpl as a one-argument function that casts its argument to String and passes it
 * to the opener's open.
 */
package app.booking.bindings

import navigation.UrlOpener
import app.booking.flow.UrlOpenerImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenUrlRef(opener: UrlOpenerImpl) :
    FunctionReferenceImpl(1, opener, UrlOpener::class.java, "openUrl", "openUrl(Ljava/lang/String;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (receiver as UrlOpener).open(p1 as String)
    }
}
