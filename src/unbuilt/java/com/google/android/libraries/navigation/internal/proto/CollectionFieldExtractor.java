/*
 * Function that maps each LabelOverlay to its renderState; ExtractCollectionFieldSet applies it to
 * every set element.
 */
package com.google.android.libraries.navigation.internal.proto;

public final class CollectionFieldExtractor implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    @Override
    public final Object a(Object obj) {
        return ((LabelOverlay)obj).renderState;
    }
}
