package event;

import java.util.concurrent.Executor;

import runnables.Receiver;

/**
 * Lets receivers subscribe to and unsubscribe from events.
 */
public interface EventChannel {
    /**
     * Subscribes the provided receiver with the given executor.
     *
     * @param executor the executor passed along with the receiver.
     * @param receiver the receiver to subscribe.
     */
    void subscribe(Executor executor, FareLine receiver);

    /**
     * Unsubscribes the provided receiver.
     *
     * @param receiver the receiver to unsubscribe.
     */
    void unsubscribe(Receiver receiver);
}
