/*
 * Casts its argument to KeyedComputation and returns what that object's computation yields; any
 * other argument type throws ClassCastException.
 */
package lazyholder;

import kotlin.jvm.functions.Function1;

public final class ResultInvoker implements Function1 {
    @Override
    public final Object invoke(Object arg1) {
        LockBasedStorage.KeyedComputation lambda = (LockBasedStorage.KeyedComputation) arg1;
        return lambda.computation.invoke();
    }
}
