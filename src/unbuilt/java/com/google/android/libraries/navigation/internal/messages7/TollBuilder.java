/*
 * Creates builders for Toll, each handed Toll.DEFAULT_INSTANCE through the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class TollBuilder extends bd_2 implements
        db_2 {
    public TollBuilder() {
        super(Toll.DEFAULT_INSTANCE);
    }
}
