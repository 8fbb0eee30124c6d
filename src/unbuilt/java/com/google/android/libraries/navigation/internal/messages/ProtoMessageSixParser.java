/*
 * A bf_2 subclass whose constructor passes ProtoMessageSix2.defaultInstance up; ProtoMessageSix2.a
 * creates one for operation 4.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class ProtoMessageSixParser extends bf_2 implements bh_2 {
    public ProtoMessageSixParser() {
        super(ProtoMessageSix2.defaultInstance);
    }
}
