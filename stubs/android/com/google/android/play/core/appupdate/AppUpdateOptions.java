// Stand-in for Google Play's in-app updates (com.google.android.play:app-update), which no registry
// here serves. Only the members the app calls.
package com.google.android.play.core.appupdate;

/** How an update is to be installed: flexibly in the background or immediately. */
public final class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    /** One of the {@link com.google.android.play.core.install.model.AppUpdateType} values. */
    public int appUpdateType() {
        return appUpdateType;
    }

    /** The default options of the given update type. */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
