/*
 * Callback contract with two methods: onRequest receives a view state, label and pass statuses,
 * several state objects and a flag for one request, and onReset takes no arguments.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.nz.ae;
import com.google.android.libraries.navigation.internal.camera2.t_2;
import com.google.android.libraries.navigation.internal.pm.d_2;
import com.google.android.libraries.navigation.internal.styling2.aq_2;

interface RenderListener {
    void onRequest(t_2 viewState, LabelStatus status, d_2 gpsState, aq_2 superModalLocation, boolean enabled, LabelPassState gpsStatus, ae ccuiVisibility);

    void onReset();
}
