/*
 * Listener notified when rerouting is paused and when it resumes.
 */
package com.google.android.libraries.navigation.internal.session3;

public interface RerouteListener {

    void onPause();

    void onResume();
}
