/*
 * Writes an integer code, taken from a cd_2 value through a(), into a label builder on behalf of
 * CalloutUtil.updateLabel.
 */
package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.anchorproto.Config;
import com.google.android.libraries.navigation.internal.id.ValueSetter;
import com.google.android.libraries.navigation.internal.labelproto.LabelProto;
import com.google.android.libraries.navigation.internal.labelproto.MessageBuilderBase;
import com.google.android.libraries.navigation.internal.protos.cd_2;
import com.google.android.libraries.navigation.internal.protos.ce_2;

/** Stores an int value in the code field of a label that is being built. */
public final class IntSetter implements ValueSetter {
    /**
     * value must be a cd_2, and builder must be a bd_2 that is also a MessageBuilderBase, or a
     * ClassCastException is thrown. As elsewhere, x() is called when G() on b is false, before the
     * field is written.
     */
    @Override
    public final void set(Object builder, Object value) {
        ce_2 source = (cd_2) value;
        // Reading LAYOUT ensures that CalloutUtil's static initializer has run.
        Config layout = CalloutUtil.LAYOUT;
        int code = source.a();
        bd_2 messageBuilder = (bd_2) builder;
        if (!messageBuilder.b.G()) {
            messageBuilder.x();
        }
        LabelProto label = (LabelProto) ((MessageBuilderBase) builder).b;
        LabelProto defaultLabel = LabelProto.DEFAULT_INSTANCE;
        // Bit 8 of bitField0 is set together with the code field.
        label.bitField0 |= 8;
        label.code = code;
    }
}
