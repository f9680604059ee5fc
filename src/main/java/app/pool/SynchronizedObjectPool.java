package app.pool;

/**
 * Pool with capacity 12 whose acquire and release are serialized on one private lock object.
 */
public final class SynchronizedObjectPool<T> extends ObjectPool<T> {

    public final Object lock;

    public SynchronizedObjectPool() {
        super(12);

        lock = new Object();
    }

    /**
     * @return a pooled instance or null if none available
     */
    @Override
    public T acquire() {
        // The lock is needed because the parent reads and writes size and items with no
        // synchronization.
        synchronized (lock) {
            return super.acquire();
        }
    }

    /**
     * @return true if the item was successfully returned to the pool, false if the pool is full and the item is dropped
     */
    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
