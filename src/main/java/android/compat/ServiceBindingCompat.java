/*
 * Two unrelated static wrappers: service binding with an executor, and tappable element insets on
 * a WindowInsets.Builder.
 */
package android.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public final class ServiceBindingCompat {

    /**
     * Arguments arrive as (conn, flags, executor) and are reordered for Context.bindService, whose
     * result is returned.
     */
    public static boolean bindServiceCompat(Context context, Intent service, ServiceConnection conn, int flags, Executor executor) {
        return context.bindService(service, flags, executor, conn);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets tappableInsets) {
        builder.setTappableElementInsets(tappableInsets);
    }
}
