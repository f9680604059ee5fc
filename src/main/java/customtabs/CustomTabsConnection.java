package customtabs;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import net.openid.appauth.internal.Logger;

/**
 * Publishes the connected client to its holder and releases anyone waiting on the latch.
 */
public final class CustomTabsConnection extends CustomTabsServiceConnection {
    public final CustomTabsClientHolder owner;

    public CustomTabsConnection(CustomTabsClientHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCustomTabsServiceConnected(final ComponentName name, final CustomTabsClient client) {
        Logger.debug("CustomTabsService is connected");

        // Warm-up failure is ignored so the client is still published and waiters released.
        // Warm-up is best effort: the client's warmup answers false on the service's RemoteException.
        client.warmup(0L);
        owner.clientRef.set(client);
        // Counted down on connect or disconnect; with a count of one, only the first event
        // releases waiters.
        owner.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        Logger.debug("CustomTabsService is disconnected");

        // Clearing the reference makes later readers see no client after disconnect.
        owner.clientRef.set(null);
        owner.connectedLatch.countDown();
    }
}
