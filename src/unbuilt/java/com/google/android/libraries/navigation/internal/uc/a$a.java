/*
 * Two color ints; a_2 reads b when expanded and a otherwise.
 */
package com.google.android.libraries.navigation.internal.uc;

public class a$a {
    public final int a;
    public final int b;

    public a$a(int defaultColor, int alternateColor) {
        this.a = defaultColor;
        this.b = alternateColor;
    }
}
