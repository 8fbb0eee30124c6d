/*
 * Writes a string into a label builder's text field on behalf of CalloutUtil.setText and
 * updateLabel.
 */
package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.id.ValueSetter;
import com.google.android.libraries.navigation.internal.labelproto.LabelProto;
import com.google.android.libraries.navigation.internal.labelproto.MessageBuilderBase;

/** Stores a string as the text of a label that is being built. */
public final class StringSetter implements ValueSetter {
    /**
     * Expects a String value and a bd_2 builder that is also a MessageBuilderBase. Other types
     * throw ClassCastException.
     */
    @Override
    public final void set(Object builder, Object value) {
        String text = (String) value;
        bd_2 messageBuilder = (bd_2) builder;
        if (!messageBuilder.b.G()) {
            messageBuilder.x();
        }
        LabelProto label = (LabelProto) ((MessageBuilderBase) builder).b;
        LabelProto defaultLabel = LabelProto.DEFAULT_INSTANCE;
        // A null text throws NullPointerException here, before bit 2 or the text field is changed.
        text.getClass();
        label.bitField0 |= 2;
        label.text = text;
    }
}
