/*
 * Builds a LocationMapHelper from a required enum element and an optional attribute set; build
 * fails until setElement has been called.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.protos.NumberedEnumOption;
import com.google.android.libraries.navigation.internal.proto2.AttributeSet;

import java.util.Objects;

public final class ElementRefBuilder extends Stop {
    private NumberedEnumOption element;
    /**
     * Optional and public; it goes to the result exactly as assigned, which may be null.
     */
    public AttributeSet attributes;

    @Override // com.google.android.libraries.navigation.internal.visualelement2.Stop
    public final void setElement(NumberedEnumOption element) {
        Objects.requireNonNull(element);
        this.element = element;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.Stop
    public final BonusAmountAdapter build() {
        NumberedEnumOption numberedEnumOption = this.element;
        // Throws IllegalStateException when setElement was never called, since setElement itself
        // rejects null and so cannot leave the field unset.
        if (numberedEnumOption == null) {
            throw new IllegalStateException();
        }
        return new LocationMapHelper(numberedEnumOption, this.attributes);
    }
}
