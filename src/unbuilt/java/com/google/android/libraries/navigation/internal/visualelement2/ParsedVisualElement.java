/*
 * Holds an immutable path list and a required enum element, the result of
 * VisualElementBuilder.build, with value equality over both parts. release has an empty body.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.protos.NumberedEnumOption;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.ht_2;

public final class ParsedVisualElement extends DropoffGuide {
    public final ImmutableList path;
    public final NumberedEnumOption element;

    public ParsedVisualElement(ImmutableList path, NumberedEnumOption element) {
        this.path = path;
        this.element = element;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.DropoffGuide
    public final ImmutableList getPath() {
        return this.path;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.DropoffGuide
    public final NumberedEnumOption getElement() {
        return this.element;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.DropoffGuide
    public final void release() {
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DropoffGuide; the paths are compared through ht_2.i and the elements with
        // equals.
        if (o instanceof DropoffGuide) {
            DropoffGuide that = (DropoffGuide) o;
            if (ht_2.i(this.path, that.getPath()) && this.element.equals(that.getElement())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Unlike the other hashes in this package, it multiplies once more after the element, so
        // the last step is a multiplication rather than an XOR.
        return ((this.path.hashCode() ^ 1000003) * 1000003 ^ this.element.hashCode()) * 1000003;
    }

    public final String toString() {
        NumberedEnumOption numberedEnumOption = this.element;
        // The third slot always prints null, so the output looks like {[a, b], E, null}.
        return "{" + String.valueOf(this.path) + ", " + String.valueOf(numberedEnumOption) + ", " + ((String) null) + "}";
    }
}
