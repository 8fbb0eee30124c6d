/*
 * Collects a visibility, an index and up to four optional element values, then produces an
 * immutable ElementState once the required parts are present. setVisibility and setIndex may be
 * called in either order before build, and the four value fields are public and assigned directly.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.protos.Visibility;
import com.google.android.libraries.navigation.internal.values.ElementValue;

import java.util.Objects;

public final class ElementBuilder extends ElementBuilderBase {
    public ElementValue first;
    public ElementValue fourth;
    private int index;
    private Visibility visibility;
    public ElementValue second;
    /**
     * Becomes 1 only when setIndex runs, so an explicit index of 0 can be told apart from no index
     * at all.
     */
    private byte state = 0;
    public ElementValue third;

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementBuilderBase
    public final void setVisibility(Visibility visibility) {
        Objects.requireNonNull(visibility);
        this.visibility = visibility;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementBuilderBase
    public final void setIndex(int index) {
        this.index = index;
        this.state = (byte) 1;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementBuilderBase
    public final ElementStateBase build() {
        Visibility visibility;
        // Requires both an explicit index and a non-null visibility; any of the four values may
        // still be null.
        if (this.state == 1 && (visibility = this.visibility) != null) {
            return new ElementState(visibility, this.index, this.first, this.second, this.third, this.fourth);
        }
        throw new IllegalStateException();
    }
}
