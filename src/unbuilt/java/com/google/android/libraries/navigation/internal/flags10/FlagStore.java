/*
 * A raw flag lookup by name, implemented by the content-provider, Gservices and SharedPreferences
 * stores.
 */
package com.google.android.libraries.navigation.internal.flags10;

public interface FlagStore {
    Object get2(String str);
}
