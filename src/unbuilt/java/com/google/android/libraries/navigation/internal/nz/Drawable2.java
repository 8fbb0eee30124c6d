package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.navigation.internal.delegate.MapDelegate;

/**
 * Combines MapDelegate, Lifecycle2 and Anchored, and adds a readiness check.
 */
public interface Drawable2 extends MapDelegate, Lifecycle2, Anchored {
     boolean isReady();
}
