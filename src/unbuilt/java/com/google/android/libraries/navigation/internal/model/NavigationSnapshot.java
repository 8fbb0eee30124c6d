/*
 * Event2 bundling three public mutable fields: the route parameters, guidance details and an
 * indexed route key result. There is no constructor, so each field is null until a caller assigns
 * it.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceDetails;
import com.google.android.libraries.navigation.internal.events2.Event2;

public final class NavigationSnapshot implements Event2 {

    public BaseRouteParams info;
    public GuidanceDetails details;
    public BaseIndexedKey result;

    @Override
    public final boolean isHandled() {
        throw null;
    }

    @Override
    public final boolean isAbortable() {
        throw null;
    }
}
