/*
 * Reports, each time it is called, whether the wrapped ContextWrapper is an Application instance.
 */
package app.di

import android.app.Application
import android.content.ContextWrapper

class ApplicationContextChecker(private val wrapper: ContextWrapper) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return wrapper is Application
    }
}
