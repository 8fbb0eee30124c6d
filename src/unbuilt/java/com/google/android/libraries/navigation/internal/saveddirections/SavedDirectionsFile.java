/*
 * Lists the five saved-directions files; each constant's fileName names the persistent FileStore
 * that ExecutorRunner creates for it.
 */
package com.google.android.libraries.navigation.internal.saveddirections;

public enum SavedDirectionsFile {
    NAVIGATION_RESTORE("saved_directions.data"),
    OFFLINE_NAVIGATION_RESTORE("offline_saved_directions.data"),
    SAVE_THIS_ROUTE("save_this_route.data"),
    DIRECTIONS_AS_CHANGED_IN_NAVIGATION("directions_as_changed_in_navigation.data"),
    DIRECTIONS_FETCHED_IN_BACKGROUND("directions_fetched_in_background.data");

    public final String fileName;

    SavedDirectionsFile(String fileName) {
        this.fileName = fileName;
    }
}
