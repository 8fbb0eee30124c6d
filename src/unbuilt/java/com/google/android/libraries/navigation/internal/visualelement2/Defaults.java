/*
 * Exposes one shared instance, in a static field, of a final class that holds no state of its own.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
