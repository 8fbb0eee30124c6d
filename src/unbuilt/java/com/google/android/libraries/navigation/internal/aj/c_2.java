/*
 * Gives e_2.c the day value through d() and the night value through e().
 */
package com.google.android.libraries.navigation.internal.aj;

public interface c_2<T> {
    Object d();

    Object e();
}
