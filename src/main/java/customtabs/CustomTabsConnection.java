package customtabs;

import android.content.ComponentName;
import android.os.RemoteException;

import browser.TabsClient;
import browser.TabsServiceConnection;
import logging.Logger;

/**
 * Publishes the connected client to its holder and releases anyone waiting on the latch.
 */
public final class CustomTabsConnection extends TabsServiceConnection {
    public final CustomTabsClientHolder owner;

    public CustomTabsConnection(CustomTabsClientHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCustomTabsServiceConnected(final ComponentName name, final TabsClient client) {
        Logger.log("CustomTabsService is connected");

        try {
            // Warm-up failure is ignored so the client is still published and waiters released.
            client.service.warmup();
        } catch (RemoteException ignored) {
            // Warm-up is best effort.
        }
        owner.clientRef.set(client);
        // Counted down on connect or disconnect; with a count of one, only the first event
        // releases waiters.
        owner.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        Logger.log("CustomTabsService is disconnected");

        // Clearing the reference makes later readers see no client after disconnect.
        owner.clientRef.set(null);
        owner.connectedLatch.countDown();
    }
}
