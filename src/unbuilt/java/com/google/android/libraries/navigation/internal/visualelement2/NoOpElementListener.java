/*
 * Provides an ElementListener whose three lifecycle callbacks do nothing and which carries only
 * its element. Equality, hashing and string form all derive from that element.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.protos.NamedIntEnum;

public final class NoOpElementListener extends ElementListener {
    private final NamedIntEnum element;

    public NoOpElementListener(NamedIntEnum element) {
        this.element = element;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementListener
    public final NamedIntEnum getElement() {
        return this.element;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementListener
    public final void onAttach() {
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementListener
    public final void onDetach() {
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementListener
    public final void onRelease() {
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ElementListener, so equality depends on getElement alone; a listener with
        // real callbacks still equals this one if their elements match.
        if (obj instanceof ElementListener) {
            ElementListener that = (ElementListener) obj;
            if (this.element.equals(that.getElement())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the element hash with fixed constants; because the element is the only input that
        // varies, listeners with equal elements hash alike.
        return (this.element.hashCode() ^ 1000003) * 583896283 ^ 1237;
    }

    public final String toString() {
        // Prints the element followed by two fixed null slots and false, giving for example {E,
        // null, null, false}.
        return "{" + this.element + ", " + ((Object) null) + ", " + ((Object) null) + ", false}";
    }
}
