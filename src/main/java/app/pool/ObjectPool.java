/*
 * Holds up to a fixed number of reusable instances as a stack: release pushes on top and acquire
 * pops the most recent. The pool has no locking of its own.
 */
package app.pool;

public class ObjectPool<T> {

    public final Object[] items;
    public int size;

    public ObjectPool(int maxSize) {
        // The array length is the capacity, so zero and negative sizes are rejected.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }

        items = new Object[maxSize];
    }

    /**
     * @return a pooled instance or null if none available
     */
    public T acquire() {
        if (size > 0) {
            final int index = size - 1;

            final Object[] items = this.items;
            final T item = (T) items[index];
            items[index] = null;

            size = index;

            return item;
        } else {
            return null;
        }
    }

    /**
     * @return true if the item was released to the pool, false if the pool is full
     */
    public boolean release(T instance) {
        // Identity scan over the filled slots, so releasing the same object twice throws, while
        // equal but distinct objects are accepted.
        boolean found = false;
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                found = true;
                break;
            }
        }
        if (found) {
            throw new IllegalStateException("Already in the pool!");
        }

        final Object[] items = this.items;
        final int size = this.size;
        final boolean stored;
        // With capacity 2, after releasing A and B, releasing C returns false and drops it, and
        // acquire then returns B.
        if (size < items.length) {
            items[size] = instance;
            this.size = size + 1;
            stored = true;
        } else {
            stored = false;
        }
        return stored;
    }
}
