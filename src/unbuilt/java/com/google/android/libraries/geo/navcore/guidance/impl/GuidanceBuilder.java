/*
 * Builder for GuidanceMessage that hands GuidanceMessage.defaultInstance to the bd_2 constructor;
 * GuidanceMessage.a creates one for request number 5.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class GuidanceBuilder extends bd_2 implements db_2 {
    public GuidanceBuilder() {
        super(GuidanceMessage.defaultInstance);
    }
}
