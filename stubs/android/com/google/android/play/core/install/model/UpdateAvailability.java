// Stand-in for Google Play's in-app updates (com.google.android.play:app-update), which no registry
// here serves. Only the members the app calls.
package com.google.android.play.core.install.model;

/** Whether an update of the app is available. */
public final class UpdateAvailability {
    public static final int UNKNOWN = 0;
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    private UpdateAvailability() {
    }
}
