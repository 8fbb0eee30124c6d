/*
 * Holds a single shared FocusStateFactory in a static field.
 */
package com.google.android.libraries.navigation.internal.pf;

public final class FactoryHolder {
    public static final FocusStateFactory factory = new FocusStateFactory();
}
