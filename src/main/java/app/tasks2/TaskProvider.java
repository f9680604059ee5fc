/*
 * Declares token access for the SDK: a synchronous read, an asynchronous fetch returning a Play
 * services Task, and a clear.
 */
package app.tasks2;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TaskProvider {
    @KeepForSdk
    String getToken();

    @KeepForSdk
    Task<String> fetchToken();

    @KeepForSdk
    void clearToken();
}
