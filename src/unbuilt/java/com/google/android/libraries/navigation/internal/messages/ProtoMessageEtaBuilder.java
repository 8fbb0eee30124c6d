/*
 * Object returned by case 4 of ProtoMessageEta.a, constructed around
 * ProtoMessageEta.DEFAULT_INSTANCE on the bd_2 base.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ProtoMessageEtaBuilder extends bd_2 implements db_2 {
    public ProtoMessageEtaBuilder() {
        super(ProtoMessageEta.DEFAULT_INSTANCE);
    }
}
