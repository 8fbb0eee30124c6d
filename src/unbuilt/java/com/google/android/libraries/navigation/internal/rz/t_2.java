/*
 * Package-private interface mapping an sa.g_2 to a zk.bh_2 result and taking an integer mode.
 */
package com.google.android.libraries.navigation.internal.rz;

interface t_2 {
    com.google.android.libraries.navigation.internal.zk.bh_2 a(com.google.android.libraries.navigation.internal.sa.g_2 source);

    void b(int mode);
}
