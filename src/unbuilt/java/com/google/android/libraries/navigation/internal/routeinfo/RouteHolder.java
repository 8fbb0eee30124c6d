/*
 * Event2 holding one FreeNavStorageItem, taken from the constructor's followRoute argument and
 * never reassigned. isHandled and isAbortable always return false.
 */
package com.google.android.libraries.navigation.internal.routeinfo;

import com.google.android.libraries.navigation.internal.freenav.FreeNavStorageItem;
import com.google.android.libraries.navigation.internal.events2.Event2;

public final class RouteHolder implements Event2 {

    public final FreeNavStorageItem route;

    public RouteHolder(FreeNavStorageItem followRoute) {
        this.route = followRoute;
    }

    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }
}
