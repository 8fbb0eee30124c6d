/*
 * Builder over RepeatedVariantMessage's default instance that appends VariantMessage values to
 * variants, either given directly or taken from a VariantMessageBuilder's v(). Both methods follow
 * the same order: call x() when G() on b returns false, cast b, reject a null value, call
 * makeListMutable, then add.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RepeatedVariantMessageBuilder extends bd_2 implements db_2 {

    public RepeatedVariantMessageBuilder() {
        super(RepeatedVariantMessage.DEFAULT_INSTANCE);
    }

    /**
     * Push a new {@code com.google.android.libraries.navigation.internal.messages4.VariantMessage} to {@code variants} using a builder.
     */
    public final void addVariantBuilder(
            VariantMessageBuilder builderForValue) {
        if (!this.b.G()) {
            x();
        }
        // b is read only after the conditional x() call; the cast throws ClassCastException if b
        // holds any other type.
        RepeatedVariantMessage message = (RepeatedVariantMessage) this.b;
        VariantMessage value = (VariantMessage) builderForValue.v();
        // getClass() throws NullPointerException on a null result, before variants is touched.
        value.getClass();
        message.makeListMutable();
        message.variants.add(value);

    }

    /**
     * Push a new {@code com.google.android.libraries.navigation.internal.messages4.VariantMessage} to {@code variants}.
     */
    public final void addVariant(
            VariantMessage value) {
        if (!this.b.G()) {
            x();
        }
        RepeatedVariantMessage message = (RepeatedVariantMessage) this.b;
        // A null value throws here, after any x() call but before makeListMutable or add, so
        // variants is left unchanged.
        value.getClass();
        message.makeListMutable();
        message.variants.add(value);
    }

}
