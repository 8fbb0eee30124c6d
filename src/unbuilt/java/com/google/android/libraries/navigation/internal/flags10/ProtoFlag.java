/*
 * Flag whose raw value is a Base64 string holding a serialized TrackingBatch message; parse
 * decodes and parses it, returning null for bad input.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.util.Base64;

import com.google.android.libraries.navigation.internal.ado.at_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dk_2;
import com.google.android.libraries.navigation.internal.extensions.FlagExtensions;
import com.google.android.libraries.navigation.internal.navconfig.TrackingBatch;

import java.io.IOException;

public final class ProtoFlag extends Flag {
    final FlagExtensions extensionRegistry;

    public ProtoFlag(FlagSource flagSource, String str, Object obj, FlagExtensions extensionRegistry) {
        super(flagSource, str, obj);
        this.extensionRegistry = extensionRegistry;
    }

    @Override // com.google.android.libraries.navigation.internal.flags10.Flag
    public final Object parse(Object obj) {
        try {
            // The value must be a String; any other type throws ClassCastException, which is not
            // caught here.
            byte[] decode = Base64.decode((String) obj, 3);
            TrackingBatch trackingBatch = TrackingBatch.DEFAULT_INSTANCE;
            int length = decode.length;
            at_2 defaultRegistry = at_2.a;
            dk_2 schemaRegistry = dk_2.a;
            // Parses the whole decoded array, from offset 0 to its length, against the
            // TrackingBatch default instance, using at_2.a.
            bk_2 message = bk_2.v(trackingBatch, decode, 0, length, at_2.a);
            bk_2.I(message);
            return (TrackingBatch) message;
        } catch (IOException | IllegalArgumentException unused) {
            return null;
        }
    }
}
