/*
 * A builder that hands Guidance.DEFAULT_INSTANCE to the bd_2 constructor and adds no methods of
 * its own.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class GuidanceBuilder extends bd_2 implements db_2 {
    public GuidanceBuilder() {
        super(Guidance.DEFAULT_INSTANCE);
    }
}
