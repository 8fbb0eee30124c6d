/*
 * Builder for session snapshots that tracks required steps in a bit mask: markReady sets 1 and
 * setPaused sets 4, while callers set 2 and 8 directly through the public field. build() succeeds
 * only when the mask is exactly 15 and a phase has been given.
 */
package com.google.android.libraries.navigation.internal.session5;

import java.util.Objects;

final class StateBuilder extends StateBuilderBase {

    public byte bits;
    private boolean paused;
    public boolean enabled;
    private SessionPhase state;

    public StateBuilder() {
        super();
    }

    @Override
    public GammaProvider build() {
        // 15: all four required property bits have been set
        if (this.bits == 15) {
            SessionPhase state = this.state;
            if (state != null) {
                return new SessionSnapshot(state, false, null, null, null, false, null);
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public void markReady() {
        this.bits = (byte) (this.bits | 1);
    }

    @Override
    public void setState(SessionPhase state) {
        // A null phase throws NullPointerException at once, rather than later in build().
        Objects.requireNonNull(state);
        this.state = state;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = false;
        this.bits = (byte) (this.bits | 4);
    }

}
