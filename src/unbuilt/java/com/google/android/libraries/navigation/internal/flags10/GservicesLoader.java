/*
 * Loader that reads one Gservices key. get takes the owner's content resolver and passes it with
 * the key to me.c_2.a.a, returning that result unchanged. The owner must hold a non-null context.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.content.ContentResolver;

public final class GservicesLoader implements Loader {
    public final String key;
    public final GservicesFlags owner;

    public GservicesLoader(GservicesFlags gservicesFlags, String str) {
        this.owner = gservicesFlags;
        this.key = str;
    }

    @Override // com.google.android.libraries.navigation.internal.flags10.Loader
    public final Object get() {
        ContentResolver contentResolver = this.owner.context.getContentResolver();
        return com.google.android.libraries.navigation.internal.me.c_2.a.a(contentResolver, this.key);
    }
}
