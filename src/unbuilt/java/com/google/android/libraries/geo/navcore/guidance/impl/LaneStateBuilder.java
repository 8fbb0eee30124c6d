/*
 * Builder for LaneState whose starting object is LaneState.DEFAULT_INSTANCE; LaneState.a returns
 * one for selector 5.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class LaneStateBuilder extends bd_2 implements db_2 {
    public LaneStateBuilder() {
        super(LaneState.DEFAULT_INSTANCE);
    }
}
