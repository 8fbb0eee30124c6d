/*
 * p_2 subtype with a null key and a null poi, so every instance hashes to 0.
 */
package com.google.android.libraries.navigation.internal.sy;

public final class n_2 extends p_2 {
    protected n_2() {
        super(null, null);
    }
}
