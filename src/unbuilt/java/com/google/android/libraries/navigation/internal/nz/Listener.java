/*
 * A marker subtype of ResourceHandle with no members of its own.
 */
package com.google.android.libraries.navigation.internal.nz;

public interface Listener extends ResourceHandle {
}
