/*
 * Creates builders for Detour, each handed Detour.DEFAULT_INSTANCE through the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class DetourBuilder extends bd_2 implements
        db_2 {
    public DetourBuilder() {
        super(Detour.DEFAULT_INSTANCE);
    }
}
