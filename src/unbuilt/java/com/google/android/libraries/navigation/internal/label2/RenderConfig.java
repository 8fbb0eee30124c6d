/*
 * Wraps a RenderParams in an immutable holder and does not reject null.
 */
package com.google.android.libraries.navigation.internal.label2;

public final class RenderConfig {
    public final RenderParams params;

    public RenderConfig(RenderParams params) {
        this.params = params;
    }
}
