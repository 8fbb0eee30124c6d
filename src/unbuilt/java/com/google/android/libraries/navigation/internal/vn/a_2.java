/*
 * Interface declaring a single method a() that takes no arguments and returns nothing.
 */
package com.google.android.libraries.navigation.internal.vn;

public interface a_2 {
    void a();
}
