/*
 * Holds at most one LabelRenderer and marks ownership by setting flag 64 on it. attach and release
 * both run under lock, so a swap and a release cannot interleave. When attach replaces a renderer,
 * the old one loses the flag before the new one gains it.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.nz.AnchorPoint;
import com.google.android.libraries.navigation.internal.styles.StyleSource;

public final class LabelHolder {
    public final AnchorPoint stateTracker = new AnchorPoint();
    public LabelRenderer renderer;
    public StyleSource styleSource;
    public boolean dirty;
    public final Object lock = new Object();

    public final void release() {
        synchronized (this.lock) {
            BaseLabel label = this.renderer;
            if (label != null) {
                // Flag 64 is held while this holder owns the renderer.
                label.clearFlags(64);
                this.renderer = null;
            }
        }
    }

    public final void attach(LabelRenderer r) {
        synchronized (this.lock) {
            // A null renderer is ignored and leaves the current one attached.
            if (r != null) {
                if (this.renderer != null) {
                    this.renderer.clearFlags(64);
                }
                this.renderer = r;
                r.addFlags(64);
                // The style source is pushed only at attach time; assigning styleSource later does
                // not reach the current renderer through this class.
                this.renderer.setStyleSource(this.styleSource);
            }
        }
    }
}
