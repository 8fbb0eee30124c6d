/*
 * Builder for PlainMessage, seeded from PlainMessage.defaultInstance through the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class PlainMessageBuilder extends bd_2 implements db_2 {
    public PlainMessageBuilder() { super(PlainMessage.defaultInstance); }
}
