/*
 * Returns a fixed build number; instances hold no state.
 */
package com.google.android.libraries.navigation.internal.versioning;

public final class BuildId {
    public static final Long buildId() {
        return 645864307L;
    }
}
