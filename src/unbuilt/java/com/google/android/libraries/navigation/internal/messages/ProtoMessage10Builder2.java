/*
 * Builder whose only constructor passes ProtoMessage102.defaultInstance to bd_2; ProtoMessage102
 * returns a new one for method 5.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class ProtoMessage10Builder2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ProtoMessage10Builder2() {
        super(ProtoMessage102.defaultInstance);
    }
}
