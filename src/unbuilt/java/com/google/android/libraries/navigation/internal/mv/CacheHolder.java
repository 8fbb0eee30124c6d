/*
 * Holds one final x0_2 instance, created with each holder.
 */
package com.google.android.libraries.navigation.internal.mv;

import androidx.collection.x0_2;

public final class CacheHolder {
    public final x0_2 map = new x0_2();
}
