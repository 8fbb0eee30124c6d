/*
 * Pairs a c_2 value with a kh.b_2 value in two public final fields, set once by the constructor.
 */
package com.google.android.libraries.navigation.internal.vk;

public final class a_2 {
    public final c_2 a;
    public final com.google.android.libraries.navigation.internal.kh.b_2 b;

    public a_2(c_2 session, com.google.android.libraries.navigation.internal.kh.b_2 action) {
        this.a = session;
        this.b = action;
    }
}
