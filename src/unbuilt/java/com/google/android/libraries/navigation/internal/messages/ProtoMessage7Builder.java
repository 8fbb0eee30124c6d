/*
 * Builder whose constructor gives ProtoMessage7.defaultInstance to bd_2; ProtoMessage7 returns a
 * new one for method 5.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class ProtoMessage7Builder extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ProtoMessage7Builder() {
        super(ProtoMessage7.defaultInstance);
    }
}
