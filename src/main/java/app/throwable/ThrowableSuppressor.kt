/*
 * Adds one throwable to another's suppressed list through reflection, and supplies a Random
 * instance. SuppressedMethod finds Throwable's public addSuppressed(Throwable) once, when its
 * companion is first initialized. addSuppressedSafely invokes that method on cause with exception
 * as the argument, and does nothing when the lookup found none. Subclasses can replace either
 * method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // FallbackThreadLocalRandom is internal in the Kotlin standard library

package app.throwable

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom as b_2
import kotlin.random.Random as c_2

open class ThrowableSuppressor {
    open fun strategyForEnvironment(): c_2 {
        // Returns a new instance on each call.
        return b_2()
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable): Unit {
        SuppressedMethod.methodOrNull?.invoke(cause, exception)
    }

    class SuppressedMethod {
        companion object {
            /**
             * Computed once and shared by all instances, and null if no matching method is found.
             */
            val methodOrNull: Method? = run {
                val methods = Throwable::class.java.methods
                
                var result: Method? = null
                var methodIndex = 0
                while (methodIndex < methods.size) {
                    
                    // A match needs the exact name and a single parameter of type Throwable, so
                    // other overloads are skipped.
                    if (methods[methodIndex].getName() == "addSuppressed" &&
                            methods[methodIndex].getParameterTypes().size == 1 &&
                            methods[methodIndex].getParameterTypes()[0] == Throwable::class.java
                        ) {
                        result = methods[methodIndex]
                        break
                    }
                    methodIndex = methodIndex + 1
                }
                
                // Looks up getSuppressed as well; the found method is not kept.
                methodIndex = 0
                while (methodIndex < methods.size) {
                    
                    if (methods[methodIndex].getName() == "getSuppressed") {
                        break
                    }
                    methodIndex = methodIndex + 1
                }
                
                result
            }
        }
    }
}
