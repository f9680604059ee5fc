/*
 * Holds the per-application flag for whether data collection is on by default. The constructor
 * picks the starting value: a stored preference if present, otherwise the manifest meta-data,
 * otherwise true. setDataCollectionEnabled updates the flag under the instance lock and tells the
 * listener about each real change.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import event.Event;
import event.EventListener;

import com.google.firebase.DataCollectionDefaultChange;

public final class DataCollectionSettings {
    /**
     * On API 24 and above this is the device-protected storage context, not the one passed in.
     */
    public final Context context;
    public boolean dataCollectionEnabled;
    public final EventListener publisher;
    public final SharedPreferences prefs;

    public DataCollectionSettings(final Context context,
                                  final String applicationId,
                                  final EventListener publisher) {

        // Device-protected storage stays readable before the user first unlocks the device, so the
        // flag can be read early in boot.
        this.context = Build.VERSION.SDK_INT >= 24 ? ContextCompat.createDeviceProtectedStorageContext(context) : context;
        // Each applicationId gets its own preferences file, because the id is appended to a fixed
        // prefix.
        prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + applicationId, Context.MODE_PRIVATE);
        this.publisher = publisher;
        // A stored preference takes precedence over the manifest default.
        dataCollectionEnabled = prefs.contains("firebase_data_collection_default_enabled") ? prefs.getBoolean("firebase_data_collection_default_enabled", true) : readManifestDefault();
    }

    /**
     * Returns the manifest meta-data boolean under the same key as the preference. It falls back
     * to true when there is no package manager, no application info, no meta-data bundle or no
     * such key, or when the package name is not found.
     */
    public final boolean readManifestDefault() {

        boolean flag;
        try {

            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {

                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null
                        && applicationInfo.metaData != null
                        && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {

                    flag = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    return flag;
                }
            }

        } catch (PackageManager.NameNotFoundException ignored) {

        }

        // Enabled unless the manifest says otherwise.
        flag = true;

        return flag;
    }

    /**
     * Comparing first means repeated calls with the same value publish nothing. For example, true
     * then true sends no event, and true then false sends one event carrying false. Only the field
     * changes here; prefs is not written.
     */
    public final synchronized void setDataCollectionEnabled(boolean flag) {
        if (dataCollectionEnabled != flag) {
            dataCollectionEnabled = flag;
            publisher.onEvent(new Event<DataCollectionDefaultChange>(new DataCollectionDefaultChange(flag)));
        }
    }

}
