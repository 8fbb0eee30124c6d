/*
 * Builder for TrafficState that starts from its default instance; TrafficState.a returns a fresh
 * one for selector 5.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class TrafficStateBuilder extends bd_2 implements db_2 {
    public TrafficStateBuilder() {
        super(TrafficState.DEFAULT_INSTANCE);
    }
}
