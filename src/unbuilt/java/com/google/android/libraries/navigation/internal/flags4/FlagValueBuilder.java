/*
 * Builder for FlagValue seeded with FlagValue.defaultInstance; FlagValue.a creates one for
 * methodToInvoke 5, and FlagSetConverter fills one per flag.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class FlagValueBuilder extends bd_2 implements db_2 {
    public FlagValueBuilder() {
        super(FlagValue.defaultInstance);
    }
}
