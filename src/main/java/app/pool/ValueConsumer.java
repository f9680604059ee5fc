package app.pool;

/**
 * Callback that receives one value at a time.
 */
public interface ValueConsumer<T> {

    /**
     * Processes and consumes a value.
     *
     * @param value the value to consume
     */
    void accept(T value);
}
