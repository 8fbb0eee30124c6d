/*
 * Object returned by case 4 of ProtoMessageTheta.a, constructed around
 * ProtoMessageTheta.DEFAULT_INSTANCE on the bd_2 base.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ProtoMessageThetaBuilder extends bd_2 implements db_2 {
    public ProtoMessageThetaBuilder() {
        super(ProtoMessageTheta.DEFAULT_INSTANCE);
    }
}
