/*
 * Function that returns a new em_2 options message built from a copy of its input, with field c
 * set to the c of the em_2 given to the constructor and presence bit 1 set.
 */
package com.google.android.libraries.navigation.internal.pb;

import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class cf_2 implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    public final com.google.android.libraries.navigation.internal.ack.em_2 a;

    public cf_2(com.google.android.libraries.navigation.internal.ack.em_2 source) {
        this.a = source;
    }

    @Override
    public final Object a(Object obj) {
        com.google.android.libraries.navigation.internal.ado.bk_2 options = (com.google.android.libraries.navigation.internal.ack.em_2) obj;
        com.google.android.libraries.geo.mapcore.api.model.z_2 scratchPoint = cn_2.a;
        // H(5) gives a builder, and z(options) loads the input's fields into it, so all other
        // fields are carried into the result.
        bd_2 builder = (bd_2) options.H(5);
        builder.z(options);
        bd_2 optionsBuilder = (com.google.android.libraries.navigation.internal.ack.eh_2) builder;
        // Read on each call, so the same source value is applied to every input.
        int value = this.a.c;
        if (!optionsBuilder.b.G()) {
            optionsBuilder.x();
        }
        com.google.android.libraries.navigation.internal.ack.em_2 optionsMessage = (com.google.android.libraries.navigation.internal.ack.em_2) optionsBuilder.b;
        // Bit 1 is set even when the value equals the default, so c is marked present.
        optionsMessage.b |= 1;
        optionsMessage.c = value;
        // v() builds the returned message from the builder.
        return (com.google.android.libraries.navigation.internal.ack.em_2) optionsBuilder.v();
    }
}
