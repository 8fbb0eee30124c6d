/*
 * Callback that receives a primary and an alternate active navigation together, in addition to the
 * lifecycle callbacks it extends.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.session.ActiveNavigation;

public interface RouteChangeListener extends LifecycleCallbacks {

    void onRoutePairUpdated(ActiveNavigation primary, ActiveNavigation alternate);
}
