/*
 * Callbacks for route requests: one when an h_2 request is added with its b_2 requirement, one
 * when it is removed, and one per f_2 update.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.rn.b_2;
import com.google.android.libraries.navigation.internal.sy.f_2;
import com.google.android.libraries.navigation.internal.sy.h_2;

public interface RouteEventListener {
    void onAdded(h_2 request, b_2 requirement);

    void onRemoved(h_2 request);

    void onUpdate(f_2 update);
}
