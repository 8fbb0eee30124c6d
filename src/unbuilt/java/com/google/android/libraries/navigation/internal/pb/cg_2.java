/*
 * Function that returns a new em_2 options message built from a copy of its input, with field c
 * set to a fixed constant and presence bit 1 set. It differs from ch_2 only in that constant.
 */
package com.google.android.libraries.navigation.internal.pb;

import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class cg_2 implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    @Override
    public final Object a(Object obj) {
        com.google.android.libraries.navigation.internal.ado.bk_2 options = (com.google.android.libraries.navigation.internal.ack.em_2) obj;
        com.google.android.libraries.geo.mapcore.api.model.z_2 scratchPoint = cn_2.a;
        // The builder copies every field of the input, so only c and bit 1 differ in the result.
        bd_2 builder = (bd_2) options.H(5);
        builder.z(options);
        bd_2 optionsBuilder = (com.google.android.libraries.navigation.internal.ack.eh_2) builder;
        if (!optionsBuilder.b.G()) {
            optionsBuilder.x();
        }
        com.google.android.libraries.navigation.internal.ack.em_2 optionsMessage = (com.google.android.libraries.navigation.internal.ack.em_2) optionsBuilder.b;
        com.google.android.libraries.navigation.internal.ack.em_2 defaultOptions = com.google.android.libraries.navigation.internal.ack.em_2.a;
        optionsMessage.b |= 1;
        // Fixed value, written the same for every input regardless of its current c.
        optionsMessage.c = -1945278;
        return (com.google.android.libraries.navigation.internal.ack.em_2) optionsBuilder.v();
    }
}
