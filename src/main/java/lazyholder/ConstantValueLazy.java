/*
 * A LockBasedStorage lazy value whose createState ignores its argument and returns a
 * RecursionResult built from false and the empty Kotlin list in fallbackValue.
 */
package lazyholder;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ConstantValueLazy extends LockBasedStorage.LazyValue<Object> {
    public final Object fallbackValue;

    public ConstantValueLazy(LockBasedStorage storage, Function0 computation) {
        super(storage, computation);
        this.fallbackValue = EmptyList.INSTANCE;
    }

    @Override
    public final LockBasedStorage.RecursionResult<Object> createState(boolean previous) {
        return new LockBasedStorage.RecursionResult<>(false, this.fallbackValue);
    }
}
