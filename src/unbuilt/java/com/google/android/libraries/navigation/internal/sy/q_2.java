/*
 * Event of kind OFFLINE_TO_ONLINE_TRANSITION where l() returns true and m() returns false, with
 * the other behavior taken from a_2.
 */
package com.google.android.libraries.navigation.internal.sy;

public final class q_2 extends a_2 {
    @Override
    public final r_2 i() {
        return r_2.OFFLINE_TO_ONLINE_TRANSITION;
    }

    @Override
    public final boolean l() {
        return true;
    }

    @Override
    public final boolean m() {
        return false;
    }
}
