/*
 * Marker interface: a Runnable that adds no members of its own.
 */
package com.google.android.libraries.navigation.internal.aal;

public interface ee extends Runnable {
}
