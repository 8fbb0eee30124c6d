/*
 * Base for a navigation UI that receives lifecycle callbacks and also controls the camera. It
 * holds the navigator given at construction, the current route and an active flag. onResume sets
 * the flag, and onPause clears both the flag and the route, so after a resume there is no route
 * until one is assigned again. The configuration, save and destroy hooks are final and empty, so
 * subclasses cannot change them.
 */
package com.google.android.libraries.navigation.internal.ua;

import android.content.res.Configuration;
import android.os.Bundle;

public abstract class AbstractNavigationUi<S extends com.google.android.libraries.navigation.internal.eh.e_2, T extends com.google.android.libraries.navigation.internal.eh.c_2<S, T>>
        implements LifecycleCallbacks, CameraController {
    /**
     * Cleared on pause; UiStateEventHandler calls q() only while this is non-null and its c() is
     * true.
     */
    public com.google.android.libraries.navigation.internal.eh.e_2 currentRoute;
    public boolean active;
    public final com.google.android.libraries.navigation.internal.eh.c_2 navigator;
    public static final com.google.android.libraries.navigation.internal.tu.k_2 DEFAULT_CONFIG;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        throw null;
    }

    public AbstractNavigationUi(com.google.android.libraries.navigation.internal.eh.c_2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onResume() {
        this.active = true;
    }

    @Override
    public void onPause() {
        this.currentRoute = null;
        this.active = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onDestroy() {
    }

    static {
        // Built once at class load: a builder set to FOLLOWING camera mode, with d() applied, then
        // built.
        com.google.android.libraries.navigation.internal.tu.j_2 builder = new com.google.android.libraries.navigation.internal.tu.j_2();
        builder.a = com.google.android.libraries.navigation.internal.tu.g_2.FOLLOWING;
        builder.d();
        DEFAULT_CONFIG = builder.a();
    }
}
