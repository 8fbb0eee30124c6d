/*
 * Single-method contract for something that reports an on or off state through isEnabled.
 */
package com.google.android.libraries.navigation.internal.resource;

public interface BooleanProvider {
    boolean isEnabled();
}
