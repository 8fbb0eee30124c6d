/*
 * Holds one text line, storing null as an empty string. a() returns the text, then a comma and a
 * space, then the empty second part.
 */
package com.google.android.libraries.navigation.internal.aal;

public final class gh_2 {
    private final String a;
    private final String b;

    public gh_2(String text) {
        this.a = text == null ? "" : text;
        this.b = "";
    }

    public final String a() {
        return this.a + ", " + this.b;
    }
}
