/*
 * A class whose toString always throws a NullPointerException.
 */
package com.google.android.libraries.navigation.internal.sy;

public final class i_2 {
    @Override
    public final String toString() {
        throw null;
    }
}
