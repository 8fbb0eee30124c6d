/*
 * Last callback of the chain that cu starts. It reads the cz_2 outcome and either stops through
 * the controller's c, waits, or records the clip kind on the controller's tracker and starts the
 * clip.
 */
package com.google.android.libraries.navigation.internal.rz;

import java.util.Objects;

final class ct_2 implements com.google.android.libraries.navigation.internal.zk.as_2 {
    final c_2 a;
    final cu b;

    public ct_2(cu parent, c_2 clip) {
        a = clip;
        b = parent;
    }

    @Override
    public final void a(Throwable e) {
        com.google.android.libraries.navigation.internal.b.b_2.f("VoiceGuidance-error", '\u057a');
    }

    @Override
    public final void b(Object o) {
        cz_2 outcome = (cz_2) o;
        // Only a true outcome can hold playback back: NEVER_PLAY_ALERT calls c and
        // WAIT_TO_PLAY_ALERT returns without action. Any other state, or a false outcome, goes on
        // to the clip.
        if (outcome.a) {
            r_2 state = outcome.b;
            Objects.requireNonNull(state);
            if (state == r_2.NEVER_PLAY_ALERT) {
                this.b.a.c();
                return;
            }
            if (state == r_2.WAIT_TO_PLAY_ALERT) {
                return;
            }
        }
        cu parent = this.b;
        c_2 clip = a;
        com.google.android.libraries.navigation.internal.sw.c_2 tracker = parent.a.p.h();
        // Kinds are 1-based: kind 1 calls e, 2 calls f, 5 calls c and 6 calls d on the tracker,
        // and other kinds call none of these. Kind 0 throws NullPointerException.
        int kind = clip.e();
        int index = kind - 1;
        if (kind == 0) {
            throw null;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 4) {
                    if (index == 5) {
                        tracker.d();
                    }
                } else {
                    tracker.c();
                }
            } else {
                tracker.f();
            }
        } else {
            tracker.e();
        }
        // The clip's c receives the controller's u before the tracker's b is called.
        a.c(this.b.a.u);
        tracker.b();
    }
}
