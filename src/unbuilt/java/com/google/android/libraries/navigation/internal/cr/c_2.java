/*
 * Abstract builder whose a() returns the finished d_2, implemented by h_2.
 */
package com.google.android.libraries.navigation.internal.cr;

public abstract class c_2 {
    public abstract d_2 a();
}
