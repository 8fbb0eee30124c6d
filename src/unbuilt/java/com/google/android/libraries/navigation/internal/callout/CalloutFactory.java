/*
 * Contract that builds a callout as a ServiceStatus from a context, display mode, label source,
 * cost metric and further flags, numbers and text, with a release() hook.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

public interface CalloutFactory {
    ServiceStatus createCallout(Context context, AlternatesDisplayMode alternatesDisplayMode, RouteLabelSource routeLabelSource, CostMetric costMetric, boolean z, boolean z2, int i, int i2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, String str);

    void release();
}
