// Stand-in for Google Play's in-app updates (com.google.android.play:app-update), which no registry
// here serves. Only the members the app calls.
package com.google.android.play.core.install.model;

/** The ways an update can be installed. */
public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
