/*
 * Function that wraps a Set with da_2.c, applies ElementFieldExtractor through d and returns what
 * e yields; its type fits LazyImmutableSet's transform.
 */
package com.google.android.libraries.navigation.internal.proto;

import java.util.Set;

public final class ExtractElementFieldSet implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    @Override
    public final Object a(Object set) {
        return com.google.android.libraries.navigation.internal.yi.da_2.c((Set)set).d(new ElementFieldExtractor()).e();
    }
}
