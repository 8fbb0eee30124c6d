/*
 * Function that maps each BaseOverlay to its entity; ExtractElementFieldSet applies it to every
 * set element.
 */
package com.google.android.libraries.navigation.internal.proto;

public final class ElementFieldExtractor implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    @Override
    public final Object a(Object obj) {
        return ((BaseOverlay)obj).entity;
    }
}
