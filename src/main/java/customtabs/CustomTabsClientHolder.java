/*
 * Holds shared state for a Custom Tabs service binding. A weak reference to the activity keeps the
 * holder from holding it alive. Waiters block on a one-count latch until the connection reports
 * connect or disconnect. The client is published through an AtomicReference.
 */
package customtabs;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import androidx.browser.customtabs.CustomTabsClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class CustomTabsClientHolder {
    public final WeakReference<Context> contextRef;
    public final CountDownLatch connectedLatch;
    public final AtomicReference<CustomTabsClient> clientRef;
    public CustomTabsConnection connection;

    public CustomTabsClientHolder(AppCompatActivity activity) {
        this.contextRef = new WeakReference<>(activity);
        this.clientRef = new AtomicReference<>();
        this.connectedLatch = new CountDownLatch(1);
    }
}
