/*
 * Marker implementation that wraps one BaseRouteParams value, fixed at construction.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.route.BaseRouteParams;

public final class ClassHolder implements Marker {

    public final BaseRouteParams info;

    public ClassHolder(BaseRouteParams info) {
        this.info = info;
    }
}
