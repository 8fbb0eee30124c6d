/*
 * Two boolean flags reached through a supplier.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface MapsFlags2 {
    boolean isFirstMapsFlag();

    boolean isSecondMapsFlag();
}
