/*
 * Single-method callback that hands a LabelFeature to its implementer; when it is invoked is up to
 * the callers.
 */
package com.google.android.libraries.navigation.internal.label2;

public interface RenderCallback {
    void onFeatureReady(LabelFeature labelFeature);
}
