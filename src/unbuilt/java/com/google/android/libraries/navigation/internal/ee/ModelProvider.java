/*
 * Creates a new k_2 on each a() call from the object the wrapped provider returns. That object is
 * cast to the dbcache d_2 type, so the provider must yield that type.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.dbcache.d_2;

public final class ModelProvider implements f_2 {
    private final a_2 dataProvider;

    public ModelProvider(a_2 dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public final k_2 a() {
        d_2 provider = (d_2)this.dataProvider.a();

        return new k_2(provider);
    }
}
