/*
 * Builder whose one constructor seeds bd_2 with ProtoMessage112.defaultInstance; ProtoMessage112
 * returns it for method 5.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class ProtoMessage11Builder2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ProtoMessage11Builder2() {
        super(ProtoMessage112.defaultInstance);
    }
}
