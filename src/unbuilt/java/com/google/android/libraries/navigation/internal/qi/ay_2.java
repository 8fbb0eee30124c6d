/*
 * An immutable pair of an object and an int count, both set once at construction.
 */
package com.google.android.libraries.navigation.internal.qi;

final class ay_2 {
    public final Object a;
    public final int b;

    public ay_2(Object value, int count) {
        this.a = value;
        this.b = count;
    }
}
