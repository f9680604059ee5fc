// Stand-in for Google Play's in-app updates (com.google.android.play:app-update), which no registry
// here serves. Only the members the app calls.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/** Asks Google Play whether an update of the app is available and starts its update flow. */
public interface AppUpdateManager {

    /** The update information for the installed app. */
    Task<AppUpdateInfo> getAppUpdateInfo();

    /** Starts the update flow {@code options} allows for {@code info} over {@code activity}. */
    Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options);
}
