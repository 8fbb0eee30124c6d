/*
 * Assembles a ParsedVisualElement from a required element and a path. The path comes from the
 * lazily created em_2 when getParams has been used, and is the empty list otherwise.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.protos.NumberedEnumOption;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.RegularImmutableList;
import com.google.android.libraries.navigation.internal.yi.em_2;

public final class VisualElementBuilder extends ClientConfig {
    public NumberedEnumOption element;
    private em_2 params;
    private ImmutableList path;

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ClientConfig
    public final em_2 getParams() {
        // Created on the first call and reused after that, so every caller gets the same em_2
        // object.
        if (this.params == null) {
            this.params = new em_2();
        }
        return this.params;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ClientConfig
    public final DropoffGuide build() {
        em_2 listBuilder = this.params;
        // Once getParams has been called, each build recomputes the path from it; otherwise a path
        // from an earlier build is kept, and on the first build the empty list is used.
        if (listBuilder != null) {
            this.path = listBuilder.g();
        } else if (this.path == null) {
            this.path = RegularImmutableList.EMPTY;
        }
        NumberedEnumOption numberedEnumOption = this.element;
        // element is public and must be assigned before build, or build throws
        // IllegalStateException.
        if (numberedEnumOption == null) {
            throw new IllegalStateException();
        }
        return new ParsedVisualElement(this.path, numberedEnumOption);
    }
}
