/*
 * Unchecked exception that carries only a message and extends IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.aal;

public final class ej_2 extends IllegalArgumentException {
    public ej_2(String message) {
        super(message);
    }
}
