/*
 * Adapts TileResolver.resolve to the j_2 function form. a() casts its argument to ed_2, resolves
 * it and wraps the possibly null FetchResult with ao_2.h.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yh.j_2;

final class TileLookupFunction extends j_2 {

    final TileResolver resolver;

    public TileLookupFunction(TileResolver tileResolver) {
        this.resolver = tileResolver;
    }

    @Override // com.google.android.libraries.navigation.internal.yh.j_2
    public final Object a(Object obj) throws Exception {
        // Any ExecutionException from resolve propagates, since a() declares throws Exception.
        return ao_2.h(this.resolver.resolve((ed_2) obj));
    }
}
