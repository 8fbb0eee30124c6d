/*
 * Builder contract with a single setter, for the projection-fallback flag.
 */
package com.google.android.libraries.navigation.internal.guider;

public abstract class OnLocationChangedResponseBuilder {
    public abstract void setUsedProjectionFallback(boolean usedProjectionFallback);
}
