/*
 * Builder for ValueMessage, seeded with ValueMessage.DEFAULT_INSTANCE, which class initialisation
 * sets before this read.
 */
package com.google.android.libraries.navigation.internal.values;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ValueMessageBuilder extends bd_2 implements db_2 {
    public ValueMessageBuilder() {
        super(ValueMessage.DEFAULT_INSTANCE);
    }
}
