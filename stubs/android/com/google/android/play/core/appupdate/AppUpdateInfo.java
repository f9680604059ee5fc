// Stand-in for Google Play's in-app updates (com.google.android.play:app-update), which no registry
// here serves. Only the members the app calls.
package com.google.android.play.core.appupdate;

/** What Google Play says about an update of the installed app. */
public abstract class AppUpdateInfo {

    /** One of the {@link com.google.android.play.core.install.model.UpdateAvailability} values. */
    public abstract int updateAvailability();

    /** Whether the update can be installed with the flow {@code options} describes. */
    public abstract boolean isUpdateTypeAllowed(AppUpdateOptions options);
}
