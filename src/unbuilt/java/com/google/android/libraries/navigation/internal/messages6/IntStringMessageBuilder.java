/*
 * Builder for IntStringMessage, seeded from IntStringMessage.defaultInstance through the bd_2
 * constructor.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class IntStringMessageBuilder extends bd_2 implements db_2 {
    public IntStringMessageBuilder() { super(IntStringMessage.defaultInstance); }
}
