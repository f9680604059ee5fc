/*
 * Pairs a value with the thread that constructed this holder.
 */
package lazyholder;

public final class ThreadBoundValue<T> {
    public final T value;
    public final Thread ownerThread;

    public ThreadBoundValue(T v) {
        value = v;
        ownerThread = Thread.currentThread();
    }
}
